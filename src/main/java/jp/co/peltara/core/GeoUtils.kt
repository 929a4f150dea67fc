/*
 * Checks whether location can be used and turns the device's last known position into an RxJava
 * Single. isLocationEnabled is a synchronous check of both location permissions and both
 * providers. getPresentLocation wraps the fused client's lastLocation task, and
 * calculateDistanceFromPresentLocation chains onto it to measure a straight-line distance. Both
 * location services are created lazily from the injected context on first use. getPresentLocation
 * does not check permissions itself; it relies only on the task's outcome.
 */
package jp.co.peltara.core

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import androidx.core.content.ContextCompat
import com.google.android.gms.location.LocationServices
import io.reactivex.Single
import javax.inject.Inject

/**
 * GeoUtils
 *
 * アプリ共通の位置情報関係を処理するクラス
 * Providerに加え権限チェックまでの一連を行う
 */
class GeoUtils @Inject constructor(private val _context: Context) {

    private val locationManager by lazy { _context.getSystemService(Context.LOCATION_SERVICE) as LocationManager }
    private val fusedLocationClient by lazy { LocationServices.getFusedLocationProviderClient(_context) }

    /**
     * 権限チェック、及びwifiと位置情報が共に有効かどうかをチェックするメソッド
     * wifi及び位置情報が有効でなければ、位置情報を取りに行っても正確ではないので
     * 事前に有効かをチェックしたいという意図。
     *
     * このメソッドで返却された値はエラー処理に用いる
     */
    fun isLocationEnabled(): Boolean {
        // Fine and coarse permission must both be granted. If either is missing, the method
        // returns false before any provider is queried.
        if (ContextCompat.checkSelfPermission(_context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(_context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return false
        }

        // Both the network and the GPS provider must be on; with only one enabled, the result is
        // false.
        return isWifiLocationEnable() && isGpsEnable()
    }

    /**
     * wifi位置情報が有効かを確認する
     */
    private fun isWifiLocationEnable(): Boolean = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)

    /**
     * GPS位置情報が有効かを確認する
     */
    private fun isGpsEnable(): Boolean = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)

    /**
     * 現在地の緯度・経度から指定位置までの距離を取得するメソッド
     * @param lat 緯度
     * @param lng 経度
     * @return 現在地と入力された緯度経度の距離を返却
     */
    fun calculateDistanceFromPresentLocation(lat: Double, lng: Double): Single<Float> =
            getPresentLocation().flatMap {
                // distanceBetween writes the distance in metres to results[0] and bearings to the
                // later slots; only the distance is emitted.
                Single.create<Float> { emitter ->
                    val results = FloatArray(3)
                    Location.distanceBetween(
                            it.first, it.second,
                            lat, lng,
                            results)
                    emitter.onSuccess(results[0])
                }
            }

    /**
     * 現在地の緯度・経度を同時にemitterの戻り値として返すメソッド
     * 現在地が取得できない場合は GeoCodeUtilException を返す
     */
    fun getPresentLocation(): Single<Pair<Double, Double>> =
            Single.create { emitter ->
                fusedLocationClient.lastLocation
                        .addOnCompleteListener { task ->
                            // Failure and cancellation have their own listeners below. The location
                            // is read from the task: a success listener's parameter is non-null in
                            // Kotlin, so a null location would throw before the check below.
                            if (!task.isSuccessful) return@addOnCompleteListener
                            // A successful task can still hold a null location, for example when
                            // no position is cached yet. That case becomes a GeoCodeUtilException
                            // error.
                            val location = task.result
                            if (location == null) {
                                emitter.onError(GeoCodeUtilException("現在地が取得できませんでした。"))
                                return@addOnCompleteListener
                            }
                            val latitude: Double = location.latitude
                            val longitude: Double = location.longitude
                            // Emitted as (latitude, longitude);
                            // calculateDistanceFromPresentLocation reads them as first and second
                            // in that order.
                            emitter.onSuccess(latitude to longitude)
                        }
                        .addOnFailureListener {
                            // エラーを出力
                            emitter.onError(it)
                        }
                        .addOnCanceledListener {
                            // Cancellation is reported with the same error as a missing location,
                            // so subscribers cannot tell the two apart.
                            emitter.onError(GeoCodeUtilException("現在地が取得できませんでした。"))
                        }
            }
}
