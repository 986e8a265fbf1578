package brinedor.brinedor.Utils;

import a.t;
import a.x;

import android.content.Context;
import android.widget.Toast;

import c.m;
import c.o;

import com.d.b.e;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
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
        a.b.a_2 loggingInterceptor = new a.b.a_2();
        // A zero level is rejected before it is stored on the interceptor.
        int level = a.b.a_2.a_3.d;
        if (level == 0) {
            throw new NullPointerException("level == null. Use Level.NONE instead.");
        }
        loggingInterceptor.a_5 = level;



        x.a_2 builder = new x.a_2();
        builder.e.add(loggingInterceptor);
        // Two 10-second timeouts and one 30-second timeout are set on the client builder.
        builder.x_2=x.a_2.a("timeout",10L, TimeUnit.SECONDS);
        builder.z=x.a_2.a("timeout",10L,TimeUnit.SECONDS);
        builder.y=x.a_2.a("timeout",30L, TimeUnit.SECONDS);

        x client = new x(builder);
        m.a_2 retrofitBuilder = new m.a_2();
        // The base URL is built from appName and domainSuffix. The trailing "/" in domainSuffix is
        // what lets the path check below pass.
        String baseUrl = "http://" + appName + domainSuffix;
        o.a(baseUrl, "baseUrl == null");
        // A string that does not parse as a URL gives null here and is rejected with the full
        // text.
        t httpUrl = t.e(baseUrl);
        if (httpUrl == null) {
            throw new IllegalArgumentException("Illegal URL: " + baseUrl);
        }
        o.a(httpUrl, "baseUrl == null");
        List<String> localList = httpUrl.d;
        // The last path segment must be empty, meaning the URL must end in "/". Relative paths
        // such as LOGIN are appended after it.
        if (!"".equals(localList.get(localList.size() - 1))) {
            throw new IllegalArgumentException("baseUrl must end in /: " + httpUrl);
        }
        retrofitBuilder.c_4 = httpUrl;

        e gson = new e();
        c.a.a.a_2 converterFactory = new c.a.a.a_2(gson);
        retrofitBuilder.d.add(o.a(converterFactory, "factory == null"));
        retrofitBuilder.b = o.a((a.e.a_2) o.a(client, "client == null"), "factory == null");
        if (retrofitBuilder.c_4 == null) {
            throw new IllegalStateException("Base URL required.");
        }
        a.e.a_2 callFactory = retrofitBuilder.b;
        // Falls back to a default-constructed client only if none was set. Here one is always set
        // just above.
        if (callFactory == null) {
            callFactory = new x();
        }
        Executor executor = retrofitBuilder.f;
        Executor exec = executor;
        if (executor == null) {
            exec = retrofitBuilder.a.b();
        }
        // Copies the factory lists, so later builder changes do not reach the built instance. The
        // default adapter factory is added last.
        List adapterFactories = new ArrayList<>(retrofitBuilder.e);
        adapterFactories.add(retrofitBuilder.a.a(exec));
        ArrayList converterFactories = new ArrayList<>(retrofitBuilder.d);
        m retrofit = new m(callFactory, retrofitBuilder.c_4, converterFactories, adapterFactories, exec, retrofitBuilder.g);

        return retrofit.a(RestApi.class);
    }

    public static void showToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
