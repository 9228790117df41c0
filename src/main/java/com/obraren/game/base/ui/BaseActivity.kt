/*
 * Gives activities a ViewBinding layout: onCreate builds the binding from the subclass, sets its
 * root as content, then calls onViewInflate.
 */
package com.obraren.game.base.ui

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding

/**
 * activity基类
 */
abstract class BaseActivity<T : ViewBinding>: AppCompatActivity() {
    lateinit var binding: T

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = createViewBinding()
        setContentView(binding.root)
        // Runs last, so binding and its views are ready inside the hook.
        onViewInflate()
    }

    abstract fun createViewBinding(): T

    abstract fun onViewInflate()
}
