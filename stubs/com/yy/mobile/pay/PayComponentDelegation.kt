// Stand-in for the host app's pay component, a billing service that is not in this repo.
// It shows a plain dialog titled "Recharge", takes no payment and reports nothing as paid.
package com.yy.mobile.pay

import android.app.AlertDialog
import android.content.Context
import kotlin.LazyThreadSafetyMode

class PayComponentDelegation {

    fun showPayDialog(context: Context, extra: String, flag: Boolean) {
        AlertDialog.Builder(context).setTitle("Recharge").show()
    }

    companion object {

        val instances: PayComponentDelegation by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            PayComponentDelegation()
        }
    }
}
