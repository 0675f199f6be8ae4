/*
 * Gives fragments a fixed setup order. onCreateView inflates the layout id that a subclass returns
 * from getLayout, without attaching it to the container. Once the view exists, initialView runs
 * before initialSubscribe, so subscriptions can rely on views that are already set up.
 */
package com.calnobex.english.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment

abstract class BaseFragment : Fragment() {

    abstract fun getLayout(): Int

    open fun initialView() {}

    open fun initialSubscribe() {}

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(getLayout(), container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initialView()
        initialSubscribe()
    }
}
