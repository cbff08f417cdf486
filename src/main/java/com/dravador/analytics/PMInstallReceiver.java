/*
 * Forwards each received broadcast unchanged to a fresh Singular InstallReceiver, keeping no state
 * between broadcasts.
 */
package com.dravador.analytics;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import net.singular.sdk.InstallReceiver;

public class PMInstallReceiver extends BroadcastReceiver 
{
	@Override
	public void onReceive(Context context, Intent intent) 
	{
		InstallReceiver snir = new InstallReceiver();
		snir.onReceive(context, intent);
	}

}
