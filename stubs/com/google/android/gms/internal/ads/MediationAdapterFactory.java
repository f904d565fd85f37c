// Stand-in for the Google Mobile Ads internal mediation adapter factory; empty here.
package com.google.android.gms.internal.ads;

public final class MediationAdapterFactory {
}
