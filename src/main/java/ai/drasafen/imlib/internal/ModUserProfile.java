/*
 * Forwards user profile requests for a native engine handle to NativeBridge, and provides dispatch
 * methods that pass a status code and payload to CallbackAdapter. The wrappers differ by request:
 * ValueCallbackAdapter2 for profile reads, UserSettingCallbackAdapter for search by unique id,
 * ErrorDetailCallbackAdapter for profile updates, and wrapCode for the visibility update.
 */
package ai.drasafen.imlib.internal;

import ai.drasafen.imlib.RSIMEngine;
import ai.drasafen.imlib.internal.jni.NativeBridge;
import ai.drasafen.imlib.model.userprofile.UserProfile;
import ai.drasafen.imlib.model.userprofile.UserProfileVisibility;

import java.util.List;

public final class ModUserProfile {

  private ModUserProfile() {}

  /**
   * Update results go through dispatchErrorDetail, not dispatchValue; updateMyUserProfile declares
   * ErrorDetailCallback<List<String>>, while the detail arrives here as an unchecked Object.
   */
  public static void dispatchUpdateMyUserProfile(
      RSIMEngine.ErrorDetailCallback callback, int code, Object errorDetail) {
    CallbackAdapter.dispatchErrorDetail(callback, code, errorDetail);
  }

  public static void dispatchSearchUserProfileByUniqueId(
      RSIMEngine.ValueCallback callback, int code, Object profile) {
    CallbackAdapter.dispatchValue(callback, code, profile);
  }

  public static void dispatchMyUserProfile(
      RSIMEngine.ValueCallback callback, int code, Object profile) {
    CallbackAdapter.dispatchValue(callback, code, profile);
  }

  public static void dispatchMyUserProfileVisibility(
      RSIMEngine.ValueCallback callback, int code, Object visibility) {
    CallbackAdapter.dispatchValue(callback, code, visibility);
  }

  public static void dispatchUserProfiles(
      RSIMEngine.ValueCallback callback, int code, Object profiles) {
    CallbackAdapter.dispatchValue(callback, code, profiles);
  }

  public static void getMyUserProfile(
      long engineHandle, RSIMEngine.ValueCallback<UserProfile> callback) {
    // The ValueCallbackAdapter2 tags here, 27 to 29, continue past those used in ModUltraGroup
    // without overlapping them.
    NativeBridge.engineGetMyUserProfile(engineHandle, new ValueCallbackAdapter2(callback, 28));
  }

  public static void getMyUserProfileVisibility(
      long engineHandle, RSIMEngine.ValueCallback<UserProfileVisibility> callback) {
    NativeBridge.engineGetMyUserProfileVisibility(
        engineHandle, new ValueCallbackAdapter2(callback, 29));
  }

  public static void getUserProfiles(
      long engineHandle, String[] userIds, RSIMEngine.ValueCallback<List<UserProfile>> callback) {
    NativeBridge.engineGetUserProfiles(engineHandle, userIds, new ValueCallbackAdapter2(callback, 27));
  }

  public static void searchUserProfileByUniqueId(
      long engineHandle, String uniqueId, RSIMEngine.ValueCallback<UserProfile> callback) {
    // Search uses UserSettingCallbackAdapter with tag 0 instead of ValueCallbackAdapter2, although
    // its callback is still a ValueCallback<UserProfile>.
    NativeBridge.engineSearchUserProfileByUniqueId(
        engineHandle, uniqueId, new UserSettingCallbackAdapter(callback, 0));
  }

  public static void updateMyUserProfile(
      long engineHandle,
      UserProfile profile,
      RSIMEngine.ErrorDetailCallback<List<String>> callback) {
    // The profile object goes to the bridge as given, wrapped by ErrorDetailCallbackAdapter with
    // tag 5.
    NativeBridge.engineUpdateMyUserProfile(engineHandle, profile, new ErrorDetailCallbackAdapter(callback, 5));
  }

  public static void updateMyUserProfileVisibility(
      long engineHandle,
      UserProfileVisibility visibility,
      RSIMEngine.CodeCallback callback) {
    NativeBridge.engineUpdateMyUserProfileVisibility(
        engineHandle, visibility, CallbackAdapter.wrapCode(callback));
  }
}
