package brinedor.brinedor.Api;

import a.ad;

import android.support.annotation.Keep;

import c.b.c_2;
import c.b.e;
import c.b.f;
import c.b.i;
import c.b.o;
import c.b.x;
import c.b_2;

import brinedor.brinedor.media.GraphqlHolder;
import brinedor.brinedor.status.StatusResponse;

@Keep
public interface RestApi {
    String BASE_URL = "https://www.instagram.com/";
    String INSERT_CUSTOMER = "customers/insertcustomer.php";
    String REMOVE_CUSTOMER = "customers/removecustomer.php";
    String CUSTOMERLIST = "customers/getcustomerlist.php";
    String UPDATE_CUSTOMER = "customers/updatecustomer.php";
    String LOGIN = "login.php";
    String PRAMOD_URL = "VideoStatus/videos.php";
    String PRAMOD_DATA = "dame/ulogin.php";
    String Main="http://";



    String YOU_DATA = "query_hash=42323d64886122307be10013ad2dcc44&variables=%7B%22id%22%3A%221963663918%22%2C%22first%22%3A12%2C%22after%22%3A%22AQAopbMzhNfRXBQlvSacbxPKWFc4gCHgknkuH0HHoId4EYDB5evTttmIQDNw5FjrLvgLuELKYFiwpEh8-3IARt1k7pzPJ_OBq4LAz0x8zpvSAA%22%7D";

    /**
     * login is bound to PRAMOD_DATA, and its message is tagged with the name "status".
     */
    @o(a = PRAMOD_DATA)
    @e
    b_2<Object> login(@c_2(a = "status") String message);

    /**
     * getLoadVideo and getVideo take the same three arguments. They differ only in the declared
     * result type: StatusResponse versus Object.
     */
    @f
    b_2<StatusResponse> getLoadVideo(@i(a="x-instagram-gis")String instagram,@i(a="user-agent")String userAgent,@x String url);


    @f
    b_2<Object> getVideo(@i(a="x-instagram-gis")String instagram,@i(a="user-agent")String userAgent,@x String url);


    @f
    b_2<ad> login3(@x String url);


    @f
    b_2<GraphqlHolder> shortData(@x String url);

}
