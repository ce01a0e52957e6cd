package done.webee.data.model.bookit;

/**
 * The app reads only the status of an update, not its body.
 */
public class BookItUpdateUserResponse {
}
