package done.webee.data.model;

/**
 * Body of the LifeCo add/update accommodation call; nothing in the app builds one yet.
 */
public class AddUpdateAccommodationBody {
}
