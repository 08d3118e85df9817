/*
 * An empty ViewModel that adds no state or behaviour to its base.
 */
package com.belmera.runningman.viewmodel

import androidx.lifecycle.ViewModel

class UserViewModel : ViewModel()
