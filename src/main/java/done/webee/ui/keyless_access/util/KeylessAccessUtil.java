package done.webee.ui.keyless_access.util;

import done.webee.data.RemoteDataManager;
import done.webee.data.local.LocalDataManager;
import done.webee.data.model.DeleteEndpointRes;

import io.paperdb.Paper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Keyless access helpers.
 */
public class KeylessAccessUtil {

    private static final String ENDPOINT_KEY = "KEYLESS_ENDPOINT";

    /**
     * The id of the signed-in user whose keys are held on this device; null when none is stored.
     */
    public static String getCurrentUserData() {
        return LocalDataManager.getUserId();
    }

    /** Keeps the endpoint id that this device's invitation was created with. */
    public static void saveEndpointId(String endpointId) {
        Paper.book().write(ENDPOINT_KEY, endpointId);
    }

    /** The endpoint id stored on this device; null when none is. */
    public static String getEndpointId() {
        return Paper.book().read(ENDPOINT_KEY, null);
    }

    /** Deletes the endpoint invitation created on this device, when a user was signed in. */
    public static void deleteInvitation(String userId) {
        String endpointId = getEndpointId();
        if (userId == null || endpointId == null) return;
        Paper.book().delete(ENDPOINT_KEY);
        RemoteDataManager.getInstance().getDeleteEndpoint(endpointId).enqueue(new Callback<DeleteEndpointRes>() {
            @Override
            public void onResponse(Call<DeleteEndpointRes> call, Response<DeleteEndpointRes> response) {
            }

            @Override
            public void onFailure(Call<DeleteEndpointRes> call, Throwable t) {
                t.printStackTrace();
            }
        });
    }
}
