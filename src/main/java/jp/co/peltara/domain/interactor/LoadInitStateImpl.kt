/*
 * Finds the next init state to show by reading the states already stored for the user and emitting
 * the lowest-order one not yet among them. If nothing is stored, the lowest-order state overall is
 * emitted.
 */
package jp.co.peltara.domain.interactor

import io.reactivex.Single
import javax.inject.Inject
import jp.co.peltara.domain.model.InitStateModel
import jp.co.peltara.domain.repository.UserRepository
import jp.co.peltara.domain.usecase.LoadInitState

/**
 * 初期状態取得の実行ロジック
 *
 * @property userRepository ユーザーに関連するデータを取得するレポジトリクラス
 */
class LoadInitStateImpl @Inject constructor(private val userRepository: UserRepository): LoadInitState {

    override fun execute(input: Unit): Single<InitStateModel> {
        // The repository is read on each subscription, not when execute is called.
        return Single.create {
            val initState = userRepository.getInitState()

            // Null and empty are handled alike. For example, if the two lowest-order states are
            // stored, the state with the third-lowest order is emitted.
            if (initState == null || initState.isEmpty()) {
                //初期状態なし
                it.onSuccess(InitStateModel.values().minBy { state -> state.order }!!)
            } else {
                //未完了状態を取得
                val rest = InitStateModel.values().filter { state -> !initState.contains(state) }

                //最初の状態を取得
                if (rest.isEmpty()) {
                    // Reached only when every value, DONE included, is stored.
                    it.onSuccess(InitStateModel.DONE)
                } else {
                    it.onSuccess(rest.minBy { state -> state.order }!!)
                }
            }
        }
    }
}
