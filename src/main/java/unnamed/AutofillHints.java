/*
 * Builds autofill content-type values by name, once, when the class is first loaded. The static
 * block calls ComposeHelpers.contentType for each hint name. Only the password, email-address and
 * phone-number results are kept in public fields; every other result is dropped, so those calls
 * matter only for whatever the call itself does. INSTANCE is a singleton that holds no state of
 * its own.
 */
package unnamed;

public final class AutofillHints {
    public static final AutofillHints INSTANCE = new AutofillHints();
    public static final AutofillHint PASSWORD;
    public static final AutofillHint EMAIL_ADDRESS;
    public static final AutofillHint PHONE_NUMBER;

    static {
        // Hint names are passed exactly as written. To expose another hint, assign the call's
        // result to a new static final field, and do it inside this block because the fields are
        // final.
        ComposeHelpers.contentType("username");
        PASSWORD = ComposeHelpers.contentType("password");
        EMAIL_ADDRESS = ComposeHelpers.contentType("emailAddress");
        ComposeHelpers.contentType("newUsername");
        ComposeHelpers.contentType("newPassword");
        ComposeHelpers.contentType("postalAddress");
        ComposeHelpers.contentType("postalCode");
        ComposeHelpers.contentType("creditCardNumber");
        ComposeHelpers.contentType("creditCardSecurityCode");
        ComposeHelpers.contentType("creditCardExpirationDate");
        ComposeHelpers.contentType("creditCardExpirationMonth");
        ComposeHelpers.contentType("creditCardExpirationYear");
        ComposeHelpers.contentType("creditCardExpirationDay");
        ComposeHelpers.contentType("addressCountry");
        ComposeHelpers.contentType("addressRegion");
        ComposeHelpers.contentType("addressLocality");
        ComposeHelpers.contentType("streetAddress");
        ComposeHelpers.contentType("extendedAddress");
        ComposeHelpers.contentType("extendedPostalCode");
        ComposeHelpers.contentType("personName");
        ComposeHelpers.contentType("personGivenName");
        ComposeHelpers.contentType("personFamilyName");
        ComposeHelpers.contentType("personMiddleName");
        ComposeHelpers.contentType("personMiddleInitial");
        ComposeHelpers.contentType("personNamePrefix");
        ComposeHelpers.contentType("personNameSuffix");
        PHONE_NUMBER = ComposeHelpers.contentType("phoneNumber");
        ComposeHelpers.contentType("phoneNumberDevice");
        ComposeHelpers.contentType("phoneCountryCode");
        ComposeHelpers.contentType("phoneNational");
        ComposeHelpers.contentType("gender");
        ComposeHelpers.contentType("birthDateFull");
        ComposeHelpers.contentType("birthDateDay");
        ComposeHelpers.contentType("birthDateMonth");
        ComposeHelpers.contentType("birthDateYear");
        ComposeHelpers.contentType("smsOTPCode");
    }
}
