/*
 * Declares an empty view model that only inherits BaseViewModel.
 */
package com.dalribex.goodthing.ui.main

import com.velnono.base.viewmodel.BaseViewModel

class MainViewModel : BaseViewModel()
