/*
 * Declares an empty view model that holds no state and defines no methods.
 */
package com.calnobex.english.ui.mine

import androidx.lifecycle.ViewModel

class MineViewModel : ViewModel()
