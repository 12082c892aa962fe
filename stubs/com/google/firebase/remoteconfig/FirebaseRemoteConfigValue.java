// Stand-in for Firebase Remote Config's value type, which no registry here serves: the app only
// names it (as getAll's value type) and reads none of its members.
package com.google.firebase.remoteconfig;

public interface FirebaseRemoteConfigValue {
}
