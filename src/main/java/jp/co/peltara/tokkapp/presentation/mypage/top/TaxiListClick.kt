/*
 * Shows a taxi dialog for the station widget's taxi list and acts on the chosen entry by its kind.
 * The presenter is notified once on opening and again for each choice. A stand entry navigates
 * in-app to its URL, and a phone entry opens its URL through ACTION_VIEW. An app entry tries a
 * fixed scheme and falls back to the store page when nothing handles it.
 */
package jp.co.peltara.tokkapp.presentation.mypage.top

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.navigation.fragment.findNavController
import jp.co.peltara.domain.model.TaxiKindModel
import jp.co.peltara.domain.model.TaxiModel
import jp.co.peltara.tokkapp.mapper.toTaxiItem

/**
 * 停車場ウィジェット: タクシークリック
 *
 * タクシーアプリが無い場合はストアのページを開く。
 */
internal class TaxiListClick(private val stationAdapter: StationAdapterCreator) : (List<TaxiModel>) -> Unit {
    override fun invoke(taxiList: List<TaxiModel>) {
        stationAdapter.fragment._presenter.onClickTaxi()
        TaxiInfoDialog().apply {
            // Each TaxiModel becomes a dialog item via toTaxiItem, in list order.
            setListItem(taxiList.map { it.toTaxiItem() })
            setCallback {
                when (it.data.kind) {
                    TaxiKindModel.STAND -> {
                        stationAdapter.fragment._presenter.onClickTaxiInfo()
                        stationAdapter.fragment.findNavController()
                            .navigate(MyPageTopFragmentDirections.goToTaxiInfo(it.data.url))
                    }
                    TaxiKindModel.TEL -> {
                        stationAdapter.fragment._presenter.onClickCallTaxi()
                        // The entry's URL is opened with ACTION_VIEW, so the URL's scheme decides
                        // which activity receives it.
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(it.data.url)).apply {
                            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        }
                        stationAdapter.fragment.startActivity(intent)
                    }
                    TaxiKindModel.APP -> {
                        stationAdapter.fragment._presenter.onClickTaxiApp()
                        // startActivity throws ActivityNotFoundException when no installed
                        // activity handles the scheme, which switches to the store page intent.
                        try {
                            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(TAXI_APP_SCHEME)).apply {
                                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            }
                            stationAdapter.fragment.startActivity(intent)
                        } catch (e: ActivityNotFoundException) {
                            val intent = Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse(TAXI_GOOGLE_PALY_URL),
                            ).apply {
                                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            }
                            stationAdapter.fragment.startActivity(intent)
                        }
                    }
                }
            }
            // Shown on the fragment's child FragmentManager under the tag taxiInfoDialog, so the
            // dialog belongs to this fragment.
            show(
                stationAdapter.fragment.childFragmentManager,
                "taxiInfoDialog",
            )
        }
    }

    private companion object {
        const val TAXI_APP_SCHEME = "peltara.taxiapp://"
        const val TAXI_GOOGLE_PALY_URL = "https://play.google.com/store/apps/details?id=jp.co.peltara_taxi.smart.Main"
    }
}
