// Stand-in for RetrofitUrlManager (me.jessyan:retrofit-url-manager, not served). with(builder) adds
// an OkHttp interceptor that, once setGlobalDomain has been given a URL, sends every request to
// that URL's scheme, host and port, with the domain's path put before the request's path.
package me.jessyan.retrofiturlmanager;

import java.io.IOException;
import java.util.List;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class RetrofitUrlManager {

    private static final RetrofitUrlManager instance = new RetrofitUrlManager();

    private volatile HttpUrl globalDomain;

    private final Interceptor interceptor = new Interceptor() {
        @Override
        public Response intercept(Chain chain) throws IOException {
            return chain.proceed(processRequest(chain.request()));
        }
    };

    public static RetrofitUrlManager getInstance() {
        return instance;
    }

    public OkHttpClient.Builder with(OkHttpClient.Builder builder) {
        return builder.addInterceptor(interceptor);
    }

    /** Sets the domain every request goes to; a URL that does not parse is refused. */
    public void setGlobalDomain(String globalDomain) {
        HttpUrl url = HttpUrl.parse(globalDomain);
        if (url == null) {
            throw new IllegalArgumentException("You've configured an invalid url: " + globalDomain);
        }
        this.globalDomain = url;
    }

    private Request processRequest(Request request) {
        HttpUrl domain = globalDomain;
        if (domain == null) {
            return request;
        }
        HttpUrl url = request.url();
        HttpUrl.Builder builder = url.newBuilder()
                .scheme(domain.scheme())
                .host(domain.host())
                .port(domain.port());
        List<String> base = domain.pathSegments();
        boolean hasBasePath = !(base.size() == 1 && base.get(0).isEmpty());
        if (hasBasePath) {
            builder.encodedPath("/");
            for (String segment : domain.encodedPathSegments()) {
                if (!segment.isEmpty()) {
                    builder.addEncodedPathSegment(segment);
                }
            }
            for (String segment : url.encodedPathSegments()) {
                builder.addEncodedPathSegment(segment);
            }
        }
        return request.newBuilder().url(builder.build()).build();
    }
}
