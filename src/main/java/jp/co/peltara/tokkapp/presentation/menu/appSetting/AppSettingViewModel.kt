/*
 * Builds the state of the app settings screen: it maps every AppSettingItemType to an item on the
 * io scheduler and publishes the list through LiveData on the ui scheduler. On load it also reads
 * the four switch states into nullable flags and sends one analytics event with them. Toggling a
 * switch rewrites the Popinfo segment values stored under one segment key (the push switch also
 * calls setPushEnabled), updates the matching flag and rebuilds the whole list. Every subscription
 * joins one CompositeDisposable, which onCleared clears, and each error goes to AppErrorManager
 * with a lambda that repeats the same call.
 */
package jp.co.peltara.tokkapp.presentation.menu.appSetting

import dagger.hilt.android.lifecycle.HiltViewModel
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import jp.co.peltara.domain.model.toAppException
import jp.co.peltara.tokkapp.ext.AppErrorManager
import jp.co.peltara.tokkapp.ext.EventTracker
import jp.co.peltara.tokkapp.ext.ScheduleProvider
import jp.co.peltara.tokkapp.item.AppSettingItem
import jp.co.peltara.tokkapp.item.AppSettingItemType
import jp.co.peltara.tokkapp.mapper.toAppSettingItem
import jp.iridge.popinfo.sdk.PopinfoSettingUtils
import jp.iridge.popinfo.sdk.PopinfoUtils
import jp.iridge.popinfo.sdk.callback.PopinfoAsyncCallback
import javax.inject.Inject

@HiltViewModel
class AppSettingViewModel @Inject constructor(
    private val eventTracker: EventTracker
) : ViewModel(), AppSettingPresenter {
    /**
     * Null until the first load succeeds or a toggle writes them; both paths write these four
     * flags and onEventTrack reads them.
     */
    private var _isOnPushNotification: Boolean? = null
    private var _isOnKobeLine: Boolean? = null
    private var _isOnTakarazukaLine: Boolean? = null
    private var _isOnKyotoLine: Boolean? = null
    /**
     * Read-only view of the mutable LiveData, so only this ViewModel can post new lists.
     */
    override val appSettingItem: LiveData<List<AppSettingItem>>
        get() = _mutableAppSettingItem
    private val _mutableAppSettingItem = MutableLiveData<List<AppSettingItem>>()
    /**
     * Holds the load and update subscriptions so onCleared can dispose them together.
     */
    private val _compositeDisposable = CompositeDisposable()

    /**
     * Builds one item per enum value on the io scheduler and delivers it on the ui scheduler. On
     * success it publishes the list and sets each flag from the matching SwitchSetting's checked
     * value; "== true" turns both a missing item and an unchecked one into false, so every flag is
     * non-null before onEventTrack runs.
     */
    override fun onShownFragment(context: Context) {
        Single.create<List<AppSettingItem>> {
            // Goes over every enum value in declaration order, so the list order follows the enum.
            val data = AppSettingItemType.values().map {
                it.toAppSettingItem(context)
            }
            it.onSuccess(data)

        }.subscribeOn(ScheduleProvider.io())
            .observeOn(ScheduleProvider.ui())
            .subscribeBy(onError = {
                AppErrorManager.onNext(it.toAppException().error) {
                    // Passed to the error manager as the callback; it repeats the load with the
                    // same context.
                    onShownFragment(context)
                }
            }, onSuccess = {
                _mutableAppSettingItem.value = it

                _isOnPushNotification =
                    (it.firstOrNull { item -> (item as AppSettingItem.SwitchSetting).settingItemType == AppSettingItemType.PUSH_NOTIFICATION } as AppSettingItem.SwitchSetting?)?.checked == true
                _isOnKobeLine =
                    (it.firstOrNull { item -> (item as AppSettingItem.SwitchSetting).settingItemType == AppSettingItemType.KOBE_LINE } as AppSettingItem.SwitchSetting?)?.checked == true
                _isOnTakarazukaLine =
                    (it.firstOrNull { item -> (item as AppSettingItem.SwitchSetting).settingItemType == AppSettingItemType.TAKARAZUKA_LINE } as AppSettingItem.SwitchSetting?)?.checked == true
                _isOnKyotoLine =
                    (it.firstOrNull { item -> (item as AppSettingItem.SwitchSetting).settingItemType == AppSettingItemType.KYOTO_LINE } as AppSettingItem.SwitchSetting?)?.checked == true

                onEventTrack()

            }).addTo(_compositeDisposable)
    }

    /**
     * Changes one setting off the main thread, then republishes the full list. Only
     * PUSH_NOTIFICATION and the three line types do anything here; any other type falls through to
     * the empty else branch and just rebuilds the list.
     */
    override fun updateSetting(
        context: Context,
        settings: AppSettingItemType,
        isEnable: Boolean
    ) {
        Single.create<List<AppSettingItem>> {

            when (settings) {
                AppSettingItemType.PUSH_NOTIFICATION -> {
                    // Keeps only the segments whose key_id is "1603", then turns their value_id
                    // entries into the new value array for that key.
                    PopinfoUtils.getSegments(context)
                        .filter { segment -> segment.containsKey("key_id") }
                        .filter { segment -> segment["key_id"] == "1603" }
                        .toMutableList().run {
                            // Enabling appends "35775" and sends the distinct value_ids; disabling
                            // sends every value_id except "35775".
                            if (isEnable) {
                                add(hashMapOf("value_id" to "35775"))
                                distinct()
                                PopinfoUtils.setSegments(
                                    context,
                                    hashMapOf("1603" to map { segment -> segment["value_id"] }.distinct()
                                        .toTypedArray())
                                )
                            } else {
                                PopinfoUtils.setSegments(
                                    context,
                                    hashMapOf("1603" to filter { segment -> segment["value_id"] != "35775" }
                                        .map { segment -> segment["value_id"] }
                                        .toTypedArray()),
                                )
                            }
                        }

                    // Set on the io thread before the Popinfo push call is made.
                    _isOnPushNotification = isEnable
                    // 登録
                    PopinfoSettingUtils.setPushEnabled(
                        context, isEnable,
                        object : PopinfoAsyncCallback<Boolean>() {
                            // The result of the push-enable request is not read.
                            override fun onResponse(result: Boolean) {
                            }
                        }
                    )
                }

                // The three line switches share segment key "1600"; each one adds or drops only
                // its own value_id.
                AppSettingItemType.KOBE_LINE, AppSettingItemType.TAKARAZUKA_LINE, AppSettingItemType.KYOTO_LINE -> {
                    PopinfoUtils.getSegments(context)
                        .filter { segment -> segment.containsKey("key_id") }
                        .filter { segment -> segment["key_id"] == "1600" }
                        .toMutableList().run {

                            // Example: if the "1600" segments carry value_ids "35071" and "35072",
                            // enabling KYOTO_LINE sends ["35071","35072","35073"], while disabling
                            // KOBE_LINE sends ["35072"].
                            when (settings) {
                                AppSettingItemType.KOBE_LINE -> {
                                    if (isEnable) {
                                        add(hashMapOf("value_id" to "35071"))
                                        distinct()
                                        PopinfoUtils.setSegments(
                                            context,
                                            hashMapOf("1600" to map { segment -> segment["value_id"] }.distinct()
                                                .toTypedArray())
                                        )
                                    } else {
                                        PopinfoUtils.setSegments(
                                            context,
                                            hashMapOf("1600" to filter { segment -> segment["value_id"] != "35071" }
                                                .map { segment -> segment["value_id"] }
                                                .toTypedArray()),
                                        )
                                    }
                                }
                                AppSettingItemType.TAKARAZUKA_LINE -> {
                                    if (isEnable) {
                                        add(hashMapOf("value_id" to "35072"))
                                        distinct()
                                        PopinfoUtils.setSegments(
                                            context,
                                            hashMapOf("1600" to map { segment -> segment["value_id"] }.distinct()
                                                .toTypedArray())
                                        )
                                    } else {
                                        PopinfoUtils.setSegments(
                                            context,
                                            hashMapOf("1600" to filter { segment -> segment["value_id"] != "35072" }
                                                .map { segment -> segment["value_id"] }
                                                .toTypedArray()),
                                        )
                                    }
                                }
                                AppSettingItemType.KYOTO_LINE -> {
                                    if (isEnable) {
                                        add(hashMapOf("value_id" to "35073"))
                                        distinct()
                                        PopinfoUtils.setSegments(
                                            context,
                                            hashMapOf("1600" to map { segment -> segment["value_id"] }.distinct()
                                                .toTypedArray())
                                        )
                                    } else {
                                        PopinfoUtils.setSegments(
                                            context,
                                            hashMapOf("1600" to filter { segment -> segment["value_id"] != "35073" }
                                                .map { segment -> segment["value_id"] }
                                                .toTypedArray()),
                                        )
                                    }
                                }
                                else -> {
                                }
                            }

                        }

                    // The flag is written only after the segments have been sent, and only for the
                    // line that was toggled.
                    when (settings) {
                        AppSettingItemType.KOBE_LINE -> {
                            _isOnKobeLine = isEnable
                        }
                        AppSettingItemType.TAKARAZUKA_LINE -> {
                            _isOnTakarazukaLine = isEnable
                        }
                        AppSettingItemType.KYOTO_LINE -> {
                            _isOnKyotoLine = isEnable
                        }
                        else -> {
                        }
                    }
                }
                else -> {
                }
            }

            // Rebuilds the list from all enum values instead of patching the single toggled item.
            it.onSuccess(AppSettingItemType.values().map {
                it.toAppSettingItem(context)
            })

        }.subscribeOn(ScheduleProvider.io())
            .observeOn(ScheduleProvider.ui())
            .subscribeBy(onError = {
                AppErrorManager.onNext(it.toAppException().error) {
                    // On error the same type and value are handed back, so the callback repeats
                    // the exact toggle.
                    updateSetting(context, settings, isEnable)
                }
            }, onSuccess = {
                _mutableAppSettingItem.value = it
            }).addTo(_compositeDisposable)
    }

    /**
     * Sends one settings event with the four switch states; a null flag is reported as "on".
     */
    private fun onEventTrack() {
        eventTracker.track(
            EventTracker.MenuEvent.SHOW_SETTINGS,
            EventTracker.MenuValue.PUSH to if (_isOnPushNotification ?: true) "on" else "off",
            EventTracker.MenuValue.KOBE to if (_isOnKobeLine ?: true) "on" else "off",
            EventTracker.MenuValue.TAKARAZUKA to if (_isOnTakarazukaLine ?: true) "on" else "off",
            EventTracker.MenuValue.KYOTO to if (_isOnKyotoLine ?: true) "on" else "off",
        )
    }

    /**
     * Only tracks the tap; navigation happens elsewhere.
     */
    override fun onClickMyStand() {
        eventTracker.track(EventTracker.MenuEvent.PUSH_SETTING_ADD_MY_STAND)
    }

    override fun onClickMyRoute() {
        eventTracker.track(EventTracker.MenuEvent.PUSH_SETTING_ADD_MY_ROUTE)
    }

    /**
     * Clearing here stops pending subscriptions from setting the LiveData after the ViewModel is
     * gone.
     */
    override fun onCleared() {
        super.onCleared()
        // clear() disposes the current subscriptions but keeps the container usable, unlike
        // dispose().
        _compositeDisposable.clear()
    }
}
