/*
 * Declares the Retrofit endpoints the app calls, with path constants relative to whatever base URL
 * the Retrofit builder supplies. Each method either posts a form or fetches a full URL that the
 * caller passes on each call. Responses come back as raw bodies, untyped objects, or Gson-mapped
 * types such as StatusResponse and GraphqlHolder.
 */
package brinedor.brinedor.Api;

import okhttp3.ResponseBody;

import android.support.annotation.Keep;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Url;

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
     * Posts a single form-encoded field named status to the relative path PRAMOD_DATA.
     */
    @POST(PRAMOD_DATA)
    @FormUrlEncoded
    Call<Object> login(@Field("status") String message);

    /**
     * getNextPage and getVideo take the same three arguments. They differ only in the declared
     * result type: StatusResponse versus Object.
     */
    @GET
    Call<StatusResponse> getNextPage(@Header("x-instagram-gis")String signature,@Header("user-agent")String userAgent,@Url String url);


    @GET
    Call<Object> getVideo(@Header("x-instagram-gis")String signature,@Header("user-agent")String userAgent,@Url String url);


    /**
     * Returns the body unparsed, so the caller must read and close it itself.
     */
    @GET
    Call<ResponseBody> getPage(@Url String url);


    @GET
    Call<GraphqlHolder> shortData(@Url String url);

}
