/*
 * Forwards map commands to a delegate held in zza: each method gets a Parcel from the delegate's
 * zza(), writes its arguments into it, and hands the parcel with a numeric code to the delegate.
 * The camera methods pass the update's wrapped object, and the location flag is passed as an int.
 * getUiSettings reads a binder back from the delegate and caches the wrapper it builds from it.
 * Any RemoteException resurfaces as an unchecked SerializationException, so callers handle no
 * checked exception.
 */
package com.google.android.gms.maps;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.internal.zzah;
import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.internal.base.zaa;
import com.google.android.gms.internal.maps.zzc;
import com.google.android.gms.maps.internal.zzca;
import com.google.android.gms.maps.internal.zzg;

import io.gsonfire.util.JsonUtils$1;

import java.util.HashMap;

import org.jsoup.SerializationException;

public final class GoogleMap {
    public final zzg zza;
    public JsonUtils$1 zze;

    public GoogleMap(zzg delegate) {
        new HashMap<>();
        new HashMap<>();
        // A null delegate is rejected here, so every later call can use zza without a null check.
        zzah.checkNotNull(delegate);
        this.zza = delegate;
    }

    public final void moveCamera(CameraUpdate cameraUpdate) {
        try {
            // lets the RemoteException handler compile
            if (false) {
                throw (RemoteException) null;
            }
            zzah.checkNotNull(cameraUpdate, "CameraUpdate must not be null.");
            zaa remote = this.zza;
            // Only the update's wrapped object crosses to the delegate; a null update has already
            // failed with the message above.
            IObjectWrapper wrapper = cameraUpdate.zza;
            Parcel parcel = remote.zza();
            zzc.zzg(parcel, wrapper);
            remote.zzc(parcel, 4);
        } catch (RemoteException e) {
            throw new SerializationException(e, 10);
        }
    }

    public final void animateCamera(CameraUpdate cameraUpdate) {
        try {
            // lets the RemoteException handler compile
            if (false) {
                throw (RemoteException) null;
            }
            zzah.checkNotNull(cameraUpdate, "CameraUpdate must not be null.");
            zaa remote = this.zza;
            IObjectWrapper wrapper = cameraUpdate.zza;
            Parcel parcel = remote.zza();
            zzc.zzg(parcel, wrapper);
            // Identical to moveCamera apart from passing code 5 instead of 4.
            remote.zzc(parcel, 5);
        } catch (RemoteException e) {
            throw new SerializationException(e, 10);
        }
    }

    public final JsonUtils$1 getUiSettings() {
        try {
            // The wrapper is built on the first call and reused after that; even a null binder
            // produces a cached wrapper around null, so later calls never ask the delegate again.
            if (zze == null) {
                zaa remote = this.zza;
                Parcel parcel = remote.zzJ(remote.zza(), 25);
                IBinder binder = parcel.readStrongBinder();
                zzca unit;
                if (binder == null) {
                    unit = null;
                } else {
                    // If the binder's object lives in this process and is a zzca, it is used
                    // directly; otherwise the binder is wrapped in a new zzca with the same
                    // descriptor.
                    IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.maps.internal.IUiSettingsDelegate");
                    unit = localInterface instanceof zzca ? (zzca) localInterface
                            : new zzca(binder, "com.google.android.gms.maps.internal.IUiSettingsDelegate", 3);
                }
                // The reply parcel is released only after the binder has been read from it.
                parcel.recycle();
                zze = new JsonUtils$1(unit, 7);
            }
            return zze;
        } catch (RemoteException e) {
            throw new SerializationException(e, 10);
        }
    }

    public final void setMyLocationEnabled(boolean enabled) {
        try {
            // lets the RemoteException handler compile
            if (false) {
                throw (RemoteException) null;
            }
            zaa remote = this.zza;
            Parcel parcel = remote.zza();
            // The flag is sent as an int, with true as 1 and false as 0.
            parcel.writeInt(enabled ? 1 : 0);
            remote.zzc(parcel, 22);
        } catch (RemoteException e) {
            throw new SerializationException(e, 10);
        }
    }
}
