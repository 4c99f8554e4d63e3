// Stand-in for the Tap goSell SDK's Customer model (billing; the SDK is not served by the Maven
// registry), built with CustomerBuilder as CardListActivity does.
package company.tap.gosellapi.open.models;

import company.tap.gosellapi.internal.api.models.PhoneNumber;

public class Customer {
    private String identifier;
    private String firstName;
    private String middleName;
    private String lastName;
    private String email;
    private PhoneNumber phone;
    private String metadata;

    private Customer() {
    }

    public String getIdentifier() {
        return identifier;
    }

    public String getFirstName() {
        return firstName;
    }

    public static class CustomerBuilder {
        private final Customer customer = new Customer();

        public CustomerBuilder(String identifier) {
            customer.identifier = identifier;
        }

        public CustomerBuilder firstName(String firstName) {
            customer.firstName = firstName;
            return this;
        }

        public CustomerBuilder middleName(String middleName) {
            customer.middleName = middleName;
            return this;
        }

        public CustomerBuilder lastName(String lastName) {
            customer.lastName = lastName;
            return this;
        }

        public CustomerBuilder email(String email) {
            customer.email = email;
            return this;
        }

        public CustomerBuilder phone(PhoneNumber phone) {
            customer.phone = phone;
            return this;
        }

        public CustomerBuilder metadata(String metadata) {
            customer.metadata = metadata;
            return this;
        }

        public Customer build() {
            return customer;
        }
    }
}
