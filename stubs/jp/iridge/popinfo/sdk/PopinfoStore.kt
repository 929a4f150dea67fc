// Stand-in for the popinfo push SDK (jp.iridge.popinfo.sdk, not served): its on-device part, i.e. the settings,
// segments, message and event store, and how it finds the app's callback and screens. Written from the app's calls.
package jp.iridge.popinfo.sdk

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.ContextWrapper
import android.content.pm.PackageManager
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import android.os.Handler
import android.os.Looper
import java.lang.reflect.Modifier
import java.util.concurrent.CopyOnWriteArraySet
import jp.iridge.popinfo.sdk.callback.PopinfoBaseCallback
import jp.iridge.popinfo.sdk.data.PopinfoMessage

internal object PopinfoStore {
    /** Manifest meta-data (application) naming the app's PopinfoBaseCallback subclass. */
    const val CALLBACK_META_DATA = "jp.iridge.popinfo.sdk.callback"
    const val EXTRA_ID = "popinfo_message_id"
    const val EXTRA_MESSAGE = "popinfo_message"
    const val EXTRA_ICON = "popinfo_icon"
    const val EXTRA_URL = "popinfo_url"
    const val NOTIFICATION_TAG = "popinfo"
    const val CHANNEL_ID = "popinfo"
    const val KEY_OPTED_IN = "opted_in"
    const val KEY_PUSH = "push_enabled"
    const val KEY_POPUP = "popup_enabled"
    const val KEY_ID = "popinfo_id"
    const val KEY_TOKEN = "token"
    const val KEY_INAPP_MESSAGE = "inapp_message"
    const val KEY_INAPP_URL = "inapp_url"
    val MESSAGE_COLUMNS = arrayOf("_id", "title", "sent", "read", "shop", "icon", "content", "content_type", "url")
    const val MESSAGE_ORDER = "sent DESC, _id DESC"

    /** A segment definition as the service would hand it out: key, value, the value's name, set before any change. */
    class Segment(val keyId: String, val valueId: String, val valueName: String, val setByDefault: Boolean = false)

    val SEGMENTS = listOf(
        // 1597: station of a my station (value_name = station name as the API stand-in serves it)
        Segment("1597", "35001", "中央"), Segment("1597", "35002", "桜町"), Segment("1597", "35003", "市役所前"),
        Segment("1597", "35004", "港公園"), Segment("1597", "35005", "海浜"), Segment("1597", "35006", "緑ヶ丘"),
        Segment("1597", "35007", "若葉台"), Segment("1597", "35008", "山手"), Segment("1597", "35009", "山手口"),
        Segment("1597", "35010", "山上"),
        // 1599: kind of my stop
        Segment("1599", "35068", "マイ駅"), Segment("1599", "35069", "マイバス停"),
        // 1600: line notifications
        Segment("1600", "35071", "神戸線"), Segment("1600", "35072", "宝塚線"), Segment("1600", "35073", "京都線"),
        // 1603: push notification
        Segment("1603", "35775", "プッシュ通知", setByDefault = true),
    )

    /** Open message lists, told when a message arrives. */
    val listeners = CopyOnWriteArraySet<Runnable>()
    private val main = Handler(Looper.getMainLooper())
    private var owner: Context? = null
    private var helper: Db? = null
    private var callback: PopinfoBaseCallback? = null

    fun prefs(context: Context) = context.getSharedPreferences("popinfo_sdk", Context.MODE_PRIVATE)

    fun post(task: () -> Unit) = main.post(task)

    /** Caches belong to one application instance. */
    @Synchronized
    private fun app(context: Context): Context {
        val app = context.applicationContext ?: context
        if (app !== owner) {
            helper?.close()
            helper = null
            callback = null
            owner = app
        }
        return app
    }

    @Synchronized
    fun db(context: Context): SQLiteDatabase {
        val app = app(context)
        return (helper ?: Db(app).also { helper = it }).writableDatabase
    }

    @Synchronized
    fun callback(context: Context): PopinfoBaseCallback {
        val app = app(context)
        return callback ?: run {
            val name = app.packageManager.getApplicationInfo(app.packageName, PackageManager.GET_META_DATA)
                .metaData?.getString(CALLBACK_META_DATA)
            val cb = if (name == null) PopinfoBaseCallback()
            else Class.forName(name).getDeclaredConstructor().newInstance() as PopinfoBaseCallback
            callback = cb
            cb
        }
    }

    /** The app's activity (declared in its manifest) that extends [base]. */
    fun activityOf(context: Context, base: Class<*>): Class<*> =
        context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_ACTIVITIES).activities.orEmpty()
            .mapNotNull { runCatching { Class.forName(it.name, false, context.classLoader) }.getOrNull() }
            .firstOrNull { base.isAssignableFrom(it) && !Modifier.isAbstract(it.modifiers) }
            ?: throw ActivityNotFoundException("no ${base.simpleName} activity in the manifest")

    /** The activity behind a (possibly wrapped) context, if any. */
    fun activity(context: Context?): Activity? =
        generateSequence(context) { (it as? ContextWrapper)?.baseContext }.firstOrNull { it is Activity } as Activity?

    fun message(context: Context, id: Long): PopinfoMessage? =
        db(context).query("messages", MESSAGE_COLUMNS, "_id = ?", arrayOf(id.toString()), null, null, null)
            .use { if (it.moveToFirst()) toMessage(it) else null }

    fun toMessage(c: Cursor) = PopinfoMessage(
        id = c.getLong(0),
        title = c.getString(1) ?: "",
        sentTime = c.getLong(2),
        contentType = c.getString(7) ?: "",
        content = c.getString(6) ?: "",
        url = c.getString(8) ?: "",
        icon = c.getString(5),
    )

    fun notifyListeners() = post { listeners.forEach { it.run() } }

    private class Db(context: Context) : SQLiteOpenHelper(context, "popinfo_sdk.db", null, 1) {
        override fun onCreate(db: SQLiteDatabase) {
            db.execSQL(
                "CREATE TABLE messages (_id INTEGER PRIMARY KEY AUTOINCREMENT, title TEXT, sent INTEGER, " +
                    "read INTEGER NOT NULL DEFAULT 0, shop TEXT, icon TEXT, content TEXT, content_type TEXT, url TEXT)"
            )
            db.execSQL("CREATE TABLE events (_id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, params TEXT, time INTEGER)")
        }

        override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}
    }
}
