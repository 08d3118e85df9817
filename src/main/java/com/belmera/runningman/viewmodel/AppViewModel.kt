/*
 * An empty ViewModel with no state or behaviour of its own.
 */
package com.belmera.runningman.viewmodel

import androidx.lifecycle.ViewModel

class AppViewModel : ViewModel()
