package flexible.xd.android_base.network.rtfhttp;

import com.alibaba.fastjson.support.retrofit.Retrofit2ConverterFactory;

import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/** Stand-in for flexible's RtfHelper: the app's Retrofit (RxJava 2 calls, fastjson bodies) on one OkHttp client. */
public class RtfHelper {
    /** Milliseconds, the same as the app's Config.NET_CONNECTION_TIMEOUT and NET_READ_TIMEOUT. */
    private static final int CONNECT_TIMEOUT = 1000 * 10;
    private static final int READ_TIMEOUT = 1000 * 20;
    private static final RtfHelper INSTANCE = new RtfHelper();
    private volatile Retrofit retrofit;

    public static RtfHelper getInstance() {
        return INSTANCE;
    }

    /** Every request goes to baseUrl through interceptor. */
    public void init(String baseUrl, Interceptor interceptor) {
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(interceptor)
                .connectTimeout(CONNECT_TIMEOUT, TimeUnit.MILLISECONDS)
                .readTimeout(READ_TIMEOUT, TimeUnit.MILLISECONDS)
                .build();
        retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(new Retrofit2ConverterFactory())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    public <T> T getApiService(Class<T> service) {
        return retrofit.create(service);
    }
}
