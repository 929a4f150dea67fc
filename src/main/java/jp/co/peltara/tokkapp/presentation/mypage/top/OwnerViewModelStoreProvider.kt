/*
 * Returns the ViewModelStore of whatever object ownerProducer yields, evaluating the producer anew
 * on each call.
 */
package jp.co.peltara.tokkapp.presentation.mypage.top

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/**
 * owner から ViewModelStore を得る Provider。
 */
internal class OwnerViewModelStoreProvider(
    private val ownerProducer: () -> Any,
) : () -> ViewModelStore {
    /**
     * A ClassCastException follows if the producer returns something that is not a
     * ViewModelStoreOwner.
     */
    override fun invoke(): ViewModelStore = (ownerProducer() as ViewModelStoreOwner).viewModelStore
}
