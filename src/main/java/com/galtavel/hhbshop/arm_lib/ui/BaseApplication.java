/*
 * Configures app-wide services once at process start. It installs MultiDex, turns on ARouter
 * logging and debug mode only when SPConstantsApi.isDebugARouter is set, initialises ARouter and
 * calls NotificationCenter.defaultCenter. It then builds one OkHttpClient with a logging
 * interceptor, 60 s read and write and 10 s connect timeouts, database-backed cookies, a trust
 * manager that checks certificate dates before the platform's own checks, and the platform
 * hostname verifier. That client is installed as OkGo's global client with caching off and three
 * retries.
 */
package com.galtavel.hhbshop.arm_lib.ui;

import android.app.Application;

import androidx.multidex.MultiDex;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.cookie.CookieJarImpl;
import com.lzy.okgo.cookie.store.DBCookieStore;
import com.lzy.okgo.https.HttpsUtils;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpParams;
import com.galtavel.hhbshop.arm_lib.VLogInterceptor;
import com.galtavel.hhbshop.arm_lib.utils.NotificationCenter;
import com.galtavel.hhbshop.constrats.SPConstantsApi;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;

public class BaseApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        //解决方法数超过65535问题
        MultiDex.install(this);

        // 开启ARouter日志，调试时可用，但上线后务必注释掉
        if (SPConstantsApi.isDebugARouter) {
            ARouter.openLog();
            // 开启ARouter调试模式，如果开启InstantRun,必须在初始化方法之前调用
            // 不建议在生产环境打开，这样会增加内存泄露的可能
            ARouter.openDebug();

        }

        // Comes after openLog and openDebug because those flags have to be set before init.
        ARouter.init(this);

        NotificationCenter.defaultCenter();


        //网络请求配置
        OkHttpClient.Builder builder = new OkHttpClient.Builder();

        //log相关
        builder.addInterceptor(new VLogInterceptor());
        //超时时间设置
        builder.readTimeout(60000, TimeUnit.MILLISECONDS);      //全局的读取超时时间
        builder.writeTimeout(60000, TimeUnit.MILLISECONDS);     //全局的写入超时时间
        builder.connectTimeout(10000, TimeUnit.MILLISECONDS);   //全局的连接超时时间

        //使用数据库保持cookie，如果cookie不过期，则一直有效
        builder.cookieJar(new CookieJarImpl(new DBCookieStore(this)));

        //https相关设置：自定义信任规则，校验服务端证书
        HttpsUtils.SSLParams sslParams2 = HttpsUtils.getSslSocketFactory(new SafeTrustManager());
        // Both values come from the same SSLParams built around SafeTrustManager; OkHttp takes the
        // trust manager alongside the socket factory.
        builder.sslSocketFactory(sslParams2.sSLSocketFactory, sslParams2.trustManager);
        //配置https的域名匹配规则
        builder.hostnameVerifier(new SafeHostnameVerifier());

        //全局的请求头信息
        HttpHeaders headers = new HttpHeaders();

        //全局的请求参数
        HttpParams params = new HttpParams();
        // The headers and params objects are still empty, so these calls add no common header or
        // parameter at this point.
        OkGo.getInstance().init(this)                           //必须调用初始化
                .setOkHttpClient(builder.build())               //建议设置OkHttpClient，不设置将使用默认的
                .setCacheMode(CacheMode.NO_CACHE)               //全局统一缓存模式，默认不使用缓存，可以不传
                .setCacheTime(-1)     //全局统一缓存时间，默认永不过期，可以不传
                .setRetryCount(3)                               //全局统一超时重连次数，默认为三次，那么最差的情况会请求4次(一次原始请求，三次重连请求)，不需要可以设置为0
                .addCommonHeaders(headers)                      //全局公共头
                .addCommonParams(params)
        ;
    }

    private class SafeTrustManager implements X509TrustManager {
        @Override
        public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        }

        /**
         * A server chain passes only if every certificate is inside its validity period and the
         * platform trust manager then accepts the whole chain; either failure aborts the
         * handshake. Example: a leaf certificate past its notAfter time fails checkValidity and is
         * rejected before the platform check runs.
         */
        @Override
        public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
            try {
                for (X509Certificate certificate : chain) {
                    certificate.checkValidity(); //检查证书是否过期
                }
            } catch (Exception e) {
                // checkValidity throws CertificateExpiredException or
                // CertificateNotYetValidException; either is rewrapped here with the original as
                // cause.
                throw new CertificateException(e);
            }
            systemTrustManager().checkServerTrusted(chain, authType);
        }

        /**
         * Looks up the platform default trust manager on each call: initialising the factory with
         * a null KeyStore selects the system's default trusted certificate authorities, and the
         * first X509TrustManager offered is returned.
         */
        private X509TrustManager systemTrustManager() throws CertificateException {
            try {
                TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                factory.init((KeyStore) null);
                for (TrustManager trustManager : factory.getTrustManagers()) {
                    if (trustManager instanceof X509TrustManager) {
                        return (X509TrustManager) trustManager;
                    }
                }
            } catch (GeneralSecurityException e) {
                throw new CertificateException(e);
            }
            // Reached only when the factory offers no X509TrustManager at all.
            throw new CertificateException("No X509TrustManager available");
        }

        @Override
        public X509Certificate[] getAcceptedIssuers() {
            // An empty array lists no accepted issuer CAs.
            return new X509Certificate[0];
        }
    }


    private class SafeHostnameVerifier implements HostnameVerifier {
        @Override
        public boolean verify(String hostname, SSLSession session) {
            // Delegates to the platform verifier, which matches the hostname against the names in
            // the server certificate.
            return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session); //使用系统默认的域名校验
        }
    }
}
