/* Stand-in for Firebase's com.google.firebase.remoteconfig.FirebaseRemoteConfigInfo. */
package com.google.firebase.remoteconfig;

/** The state of the remote config: here just the settings it was given. */
public interface FirebaseRemoteConfigInfo {
    FirebaseRemoteConfigSettings getConfigSettings();
}
