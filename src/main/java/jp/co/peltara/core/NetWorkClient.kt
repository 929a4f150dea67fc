/*
 * Builds Retrofit instances that all share one lazily created OkHttpClient, so every base URL uses
 * the same interceptors, TLS settings and connection pool. Bodies are converted with Moshi using
 * the Kotshi-generated adapter factory. Calls are returned as RxJava 2 types and run
 * asynchronously.
 */
package jp.co.peltara.core

import com.facebook.stetho.okhttp3.StethoInterceptor
import com.squareup.moshi.Moshi
import java.util.concurrent.TimeUnit
import okhttp3.ConnectionSpec
import okhttp3.OkHttpClient
import okhttp3.TlsVersion
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory

/**
 * ネットワーク周りの自作クライアント
 * ロギングのフラグなど、各種設定をこのクラスに一元化し、
 * DIされたRetrofitを返却する
 */
object NetWorkClient {

    /**
     * DI用の Retrofit を返却する
     */
    fun provideRetrofit(baseUrl: String): Retrofit = Retrofit.Builder()
            .client(okHttpClient)
            .baseUrl(baseUrl)
            .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().add(ApplicationJsonAdapterFactory).build()))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.createAsync())
            .build()


    /**
     * OkHttpClient を要求されたタイミングで初期化する
     */
    private val okHttpClient: OkHttpClient by lazy {
        // At level NONE this interceptor logs nothing.
        val loggingInterceptor = HttpLoggingInterceptor().apply {
            level = HttpLoggingInterceptor.Level.NONE // HEADERS,BODY,BASIC,NONE
        }
        // Connections use MODERN_TLS cipher suites restricted to TLS 1.2 and 1.1. A server
        // supporting neither fails the handshake.
        val spec = ConnectionSpec.Builder(ConnectionSpec.MODERN_TLS)
                .tlsVersions(TlsVersion.TLS_1_2, TlsVersion.TLS_1_1)
                .build()
        // NetworkStateInterceptor is an application interceptor, so it runs once per call. Logging
        // and Stetho are network interceptors and see each network request. Connect and read
        // timeouts are 10 seconds each.
        OkHttpClient.Builder()
                .addInterceptor(NetworkStateInterceptor())
                .addNetworkInterceptor(loggingInterceptor)
                .addNetworkInterceptor(StethoInterceptor())
                .connectionSpecs(listOf(spec))
                .connectTimeout("10".toLong(), TimeUnit.SECONDS)
                .readTimeout("10".toLong(),TimeUnit.SECONDS)
                .build()
    }
}
