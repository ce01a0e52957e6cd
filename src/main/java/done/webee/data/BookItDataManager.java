/*
 * Wraps the guest-booking calls for creating, logging in and updating users behind one lazily
 * created instance. The private constructor builds the service once. Each method hands its request
 * object to BookItService unchanged and returns a Retrofit Call that stays unsent until the caller
 * executes or enqueues it.
 */
package done.webee.data;

import done.webee.data.network.Hosts;
import done.webee.data.model.bookit.BookItAppLoginRequest;
import done.webee.data.model.bookit.BookItAppLoginResponse;
import done.webee.data.model.bookit.BookItCreateUserRequest;
import done.webee.data.model.bookit.BookItCreateUserResponse;
import done.webee.data.model.bookit.BookItUpdateUserRequest;
import done.webee.data.model.bookit.BookItUpdateUserResponse;
import done.webee.data.network.BookItService;
import done.webee.data.network.BookItServiceFactory;

import retrofit2.Call;

public class BookItDataManager {

    private static BookItDataManager bookItDataManager;

    private final BookItService bookItService;

    private BookItDataManager() {

        bookItService = BookItServiceFactory.create(Hosts.resolve("https://guest-booking.example/"));
    }

    /**
     * The first call constructs the instance and later calls return that same one, so every caller
     * shares one BookItService.
     */
    public static BookItDataManager getInstance() {

        if (bookItDataManager == null) {

            bookItDataManager = new BookItDataManager();
        }

        return bookItDataManager;
    }

    public Call<BookItCreateUserResponse> createUser(BookItCreateUserRequest bookItCreateUserRequest) {

        return bookItService.createUser(bookItCreateUserRequest);
    }

    public Call<BookItAppLoginResponse> login(BookItAppLoginRequest bookItAppLoginRequest) {

        return bookItService.appLogin(bookItAppLoginRequest);
    }

    public Call<BookItUpdateUserResponse> updateUser(BookItUpdateUserRequest bookItUpdateUserRequest) {

        return bookItService.updateUser(bookItUpdateUserRequest);
    }

}
