package done.webee.data.model.bookit;

/**
 * The same fields as a new user; an empty value leaves that attribute as it is.
 */
public class BookItUpdateUserRequest extends BookItCreateUserRequest {

    public BookItUpdateUserRequest(String token, String userId, String firstName, String lastName, String password, String email, String phone) {
        super(token, userId, firstName, lastName, password, email, phone);
    }
}
