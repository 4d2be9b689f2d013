/*
 * Runs ChatUtilsKt.singleSet once for each name in a fixed list of autofill hint names, such as
 * "username", "postalCode" and "smsOTPCode", in the order written, when the class loads. Only the
 * result for "password" is kept, in passwordKey, and the other calls' results are not stored.
 */
package app.autofill;

import app.chat.ChatUtilsKt;

public final class AutofillHints {

    /**
     * Single shared instance; the class has no instance fields, so every reference reaches the
     * same empty object.
     */
    public static final AutofillHints INSTANCE = new AutofillHints();
    /**
     * Assigned once in the static block, so it is set before any code outside the class can read
     * it.
     */
    public static final ContentHint passwordKey;

    static {
        ChatUtilsKt.singleSet("username");
        // The only singleSet result that is kept; singleSet's return value must be assignable to
        // ContentHint for this line to compile.
        passwordKey = ChatUtilsKt.singleSet("password");
        ChatUtilsKt.singleSet("emailAddress");
        ChatUtilsKt.singleSet("newUsername");
        ChatUtilsKt.singleSet("newPassword");
        ChatUtilsKt.singleSet("postalAddress");
        ChatUtilsKt.singleSet("postalCode");
        ChatUtilsKt.singleSet("creditCardNumber");
        ChatUtilsKt.singleSet("creditCardSecurityCode");
        ChatUtilsKt.singleSet("creditCardExpirationDate");
        ChatUtilsKt.singleSet("creditCardExpirationMonth");
        ChatUtilsKt.singleSet("creditCardExpirationYear");
        ChatUtilsKt.singleSet("creditCardExpirationDay");
        ChatUtilsKt.singleSet("addressCountry");
        ChatUtilsKt.singleSet("addressRegion");
        ChatUtilsKt.singleSet("addressLocality");
        ChatUtilsKt.singleSet("streetAddress");
        ChatUtilsKt.singleSet("extendedAddress");
        ChatUtilsKt.singleSet("extendedPostalCode");
        ChatUtilsKt.singleSet("personName");
        ChatUtilsKt.singleSet("personGivenName");
        ChatUtilsKt.singleSet("personFamilyName");
        ChatUtilsKt.singleSet("personMiddleName");
        ChatUtilsKt.singleSet("personMiddleInitial");
        ChatUtilsKt.singleSet("personNamePrefix");
        ChatUtilsKt.singleSet("personNameSuffix");
        ChatUtilsKt.singleSet("phoneNumber");
        ChatUtilsKt.singleSet("phoneNumberDevice");
        ChatUtilsKt.singleSet("phoneCountryCode");
        ChatUtilsKt.singleSet("phoneNational");
        ChatUtilsKt.singleSet("gender");
        ChatUtilsKt.singleSet("birthDateFull");
        ChatUtilsKt.singleSet("birthDateDay");
        ChatUtilsKt.singleSet("birthDateMonth");
        ChatUtilsKt.singleSet("birthDateYear");
        ChatUtilsKt.singleSet("smsOTPCode");
    }
}
