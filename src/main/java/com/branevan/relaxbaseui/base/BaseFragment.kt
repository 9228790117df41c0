/*
 * Base for fragments that pass their layout id to the constructor and get their ViewBinding by
 * reflection. onCreateView inflates the layout, reads the subclass's generic argument and calls
 * that class's static bind(View). onViewCreated then calls initView before initData, so both can
 * use binding.
 */
package com.branevan.relaxbaseui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType

/**
 * Fragment 基类：inflate layoutId, then bind it with VB's static bind(View)
 */
abstract class BaseFragment<VB : ViewBinding>(private val layoutId: Int) : Fragment() {
    lateinit var binding: VB

    @Suppress("UNCHECKED_CAST")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(layoutId, container, false)
        // The concrete class must extend BaseFragment<X> directly; a deeper subclass or a type
        // variable makes this cast fail at runtime.
        val clazz = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0] as Class<*>
        // The receiver is null because bind is static; a missing view id makes bind throw here.
        binding = clazz.getMethod("bind", View::class.java).invoke(null, view) as VB
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initData()
    }

    abstract fun initView()

    abstract fun initData()
}
