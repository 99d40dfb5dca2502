/*
 * ViewModelProvider calls create only for a class it holds no model of. The class needs a public
 * no-argument constructor, or newInstance throws.
 */
package com.zt.commonlib.base

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/** Creates a screen's view model through its no-argument constructor. */
class ViewModelFactory : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        modelClass.getDeclaredConstructor().newInstance()
}
