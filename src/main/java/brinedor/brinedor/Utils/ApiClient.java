package brinedor.brinedor.Utils;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import android.content.Context;
import android.widget.Toast;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import brinedor.brinedor.Api.RestApi;

public final class ApiClient {
    /**
     * Captures dash-separated integers between "__w-" and "__". For example, "__w-12-3__" captures
     * "12-3".
     */
    public static final Pattern wrapperPattern = Pattern.compile("__w-((?:-?\\d+)+)__");
    public static String appName = "apps";
    public static String domainSuffix = ".appserver.example/";

    public static RestApi createRestApi() {

        // logging interceptor
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);

        // Two 10-second timeouts and one 30-second timeout are set on the client builder.
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(loggingInterceptor)
                .connectTimeout(10L, TimeUnit.SECONDS)
                .writeTimeout(10L, TimeUnit.SECONDS)
                .readTimeout(30L, TimeUnit.SECONDS)
                .build();
        // The base URL is built from appName and domainSuffix. The builder rejects one that does
        // not parse or does not end in "/"; relative paths such as LOGIN are appended after it.
        String baseUrl = "https://" + appName + domainSuffix;
        // The JSON keys are snake_case and the fields camelCase.
        Gson gson = new GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(client)
                .build();

        return retrofit.create(RestApi.class);
    }

    public static void showToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
