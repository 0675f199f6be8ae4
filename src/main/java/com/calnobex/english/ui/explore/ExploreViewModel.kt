/*
 * An empty ViewModel subclass that holds no state and defines no methods.
 */
package com.calnobex.english.ui.explore

import androidx.lifecycle.ViewModel

class ExploreViewModel : ViewModel() {

}
