/*
 * Drives the app's screens end to end under Robolectric against a local server and checks both
 * what the screens show and the requests that reached the server. Before each test the server is
 * started through Host, and Glide's memory and disk caches are emptied so images are fetched
 * again. The request log is then cleared, and after each test every screen started is destroyed.
 * The grid() and openPost() helpers chain screens the way taps would: home, then the tag grid,
 * then a post viewer. Host.waitFor idles the main looper until a condition holds, so assertions on
 * network-fed views run only once the answers have arrived. Tests also read ShadowLog for the ad
 * library's tag and PreferenceManager for the stored tag page and cursor.
 */
package brinedor.brinedor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DownloadManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import com.bumptech.glide.Glide;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import brinedor.brinedor.Adapter.DpAdapter;
import brinedor.brinedor.Utils.ApiClient;
import brinedor.brinedor.Utils.PreferenceManager;
import brinedor.brinedor.pojo.Edge;
import brinedor.brinedor.pojo.Media;
import sharechat.india.R;

@RunWith(RobolectricTestRunner.class)
public class AppJobsTest {

    /**
     * The seventeen card labels in the order the home screen lays them out; the home test compares
     * card i with TAGS[i].
     */
    private static final String[] TAGS = {"Indians", "Indian", "Hindi", "Telugu", "Gujarati", "Marathi", "Punjabi",
            "Malayalam", "Bengali", "Tamil", "Kannada", "Odia", "Bhojpuri", "Assamese", "Rajasthani", "Haryanavi",
            "IndianWedding"};

    /**
     * Each entry is one request the server saw, read here by keys such as host, path, query,
     * method, body and lower-case header names; requests() filters a copy of it.
     */
    private List<Map<String, String>> log;

    /**
     * Runs after every test, so activities that Host recorded in one test are destroyed before the
     * next begins.
     */
    @After
    public void closeScreens() {
        Host.closeAll();
    }

    @Before
    public void startServer() throws InterruptedException {
        // The server must be up before any screen fetches, so this comes first.
        log = Host.server();
        // Glide keeps what it loaded across tests; each test's requests are to reach the server
        Glide glide = Glide.get(RuntimeEnvironment.getApplication());
        glide.clearMemory();
        // Glide's disk cache cannot be cleared on the main thread, so it is cleared on its own
        // thread; join holds setup until that is done.
        Thread disk = new Thread(glide::clearDiskCache);
        disk.start();
        disk.join();
        // Cleared last, so requests made while setting up are not counted and the log holds only
        // this test's traffic.
        log.clear();
    }

    /**
     * Returns, in logged order, the requests to one host whose path begins with pathStart; for
     * example ("/p/" + code + "/") picks out the JSON fetches for one post.
     */
    private List<Map<String, String>> requests(String host, String pathStart) {
        return new ArrayList<>(log).stream()
                .filter(r -> r.get("host").equals(host) && r.get("path").startsWith(pathStart))
                .collect(Collectors.toList());
    }

    /**
     * Messages the ad library writes under its log tag, such as "showAd" and "onBackPressed
     * HomeActivity", which tests look up with contains.
     */
    private static List<String> adLog() {
        return ShadowLog.getLogsForTag("StartAppStandIn").stream().map(item -> item.msg).collect(Collectors.toList());
    }

    /** Home, then a tap on the first card, then the grid of #indians with its first page. */
    private MainActivity grid() {
        // Tapping cv1 stores the first tag's page, so the grid always opens on the first tag here.
        Activity home = Host.launch();
        home.findViewById(R.id.cv1).performClick();
        MainActivity grid = (MainActivity) Host.follow(home);
        // MainActivity sets adapter only once the first page has been parsed, so a non-null
        // adapter means the posts are in.
        Host.waitFor("the first page", () -> grid.adapter != null);
        return grid;
    }

    /** Scrolls the grid post by post, tapping each, until one opens the given viewer, and returns it. */
    private static Activity openPost(MainActivity grid, Class<?> viewer) {
        RecyclerView rv = grid.recyclerView;
        // Positions are tried from 0 each time, so a second call for the same viewer type reopens
        // the same post.
        for (int i = 0; i < grid.adapter.getItemCount(); i++) {
            int position = i;
            // Scrolling first makes the RecyclerView lay out a holder for the position; otherwise
            // findViewHolderForAdapterPosition returns null for rows off screen.
            rv.scrollToPosition(position);
            Host.waitFor("post " + position, () -> rv.findViewHolderForAdapterPosition(position) != null);
            rv.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.ll).performClick();
            // Only the intent is consumed; a post that starts the other viewer is not launched,
            // and the loop moves on to the next post.
            Intent started = Host.nextStarted(grid);
            if (started.getComponent().getClassName().equals(viewer.getName())) {
                return Host.start(started);
            }
        }
        // Reached only if no post in the first page opens the requested viewer.
        throw new AssertionError("no post opens " + viewer.getSimpleName());
    }

    @Test
    public void homeShowsTheTagCardsWithTheirIconsAndAsksForStorage() {
        Activity home = Host.launch();
        assertTrue(home instanceof HomeActivity);
        ViewGroup cards = (ViewGroup) ((ViewGroup) home.findViewById(R.id.cv1).getParent());
        // One card per entry in TAGS; child 1 of each card's inner layout is its label.
        assertEquals(17, cards.getChildCount());
        for (int i = 0; i < 17; i++) {
            CardView card = (CardView) cards.getChildAt(i);
            assertEquals(TAGS[i], ((TextView) ((ViewGroup) card.getChildAt(0)).getChildAt(1)).getText().toString());
        }
        // Counted by distinct path, so fetching one icon twice cannot make up the seventeen; both
        // the last and first icons must also have drawables before the test reads the log.
        Host.waitFor("the icons", () -> requests("images.pexels.com", "/photos/").stream().map(r -> r.get("path")).distinct().count() == 17
                && ((ImageView) home.findViewById(R.id.icon17)).getDrawable() != null
                && ((ImageView) home.findViewById(R.id.icon)).getDrawable() != null);
        assertEquals("/photos/478544/pexels-photo-478544.jpeg", requests("images.pexels.com", "/photos/478544").get(0).get("path"));
        // The home screen initialises the ad library with returnAds set, as its log message
        // records.
        assertTrue(adLog().contains("init 200000000 returnAds=true in HomeActivity"));
        // Home asks for storage on start; the first requested permission is the one checked.
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                shadowOf(home).getLastRequestedPermission().requestedPermissions[0]);
    }

    @Test
    public void tappingACardStoresItsTagPageAndOpensTheGrid() {
        Activity home = Host.launch();
        // l4 is the fourth card, Telugu; the stored page uses the tag in lower case.
        home.findViewById(R.id.l4).performClick();
        assertEquals("https://www.instagram.com/explore/tags/telugu", PreferenceManager.getTagPageUrl());
        assertEquals(MainActivity.class.getName(), Host.nextStarted(home).getComponent().getClassName());
    }

    @Test
    public void theGridShowsTheFirstPageOfTheTag() {
        MainActivity grid = grid();
        // The tag page is requested with a trailing slash added to the stored URL.
        assertEquals("/explore/tags/indians/", requests("www.instagram.com", "/explore/").get(0).get("path"));
        assertEquals(12, grid.adapter.getItemCount());
        assertEquals("indians", grid.tagName);
        // The first page's end cursor is stored so the next scroll can continue from it.
        assertEquals("after-12", PreferenceManager.getNextCursor());
        assertTrue(adLog().contains("showAd"));
        Host.waitFor("the thumbnails", () -> {
            View first = grid.recyclerView.getChildAt(0);
            return first != null && ((ImageView) first.findViewById(R.id.iv)).getDrawable() != null;
        });
        // At least one thumbnail was fetched from the media path of a post of this tag.
        assertFalse(requests("www.instagram.com", "/media/indians-").isEmpty());
    }

    @Test
    public void scrollingToTheEndLoadsTheNextPagesWhileThereAreMore() {
        MainActivity grid = grid();
        List<Integer> inserted = new ArrayList<>();
        // Records each insertion as start then count, so two pages appear as [12, 9].
        grid.adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int start, int count) {
                inserted.addAll(List.of(start, count));
            }
        });
        // The variables JSON the second request must carry: the tag, a page size of 9 and the
        // cursor stored by the first page.
        String variables = "{\"tag_name\":\"indians\",\"first\":9,\"after\":\"after-12\"}";
        // Scrolling far past the end brings the last row into view, which makes the grid's scroll
        // listener load more.
        grid.recyclerView.scrollBy(0, 100_000);
        Host.waitFor("the second page", () -> grid.adapter.getItemCount() == 21);
        assertEquals(List.of(12, 9), inserted);
        Map<String, String> query = requests("www.instagram.com", "/graphql/query").get(0);
        assertEquals("query_hash=ded47faa9a1aaded10161a2ff32abb6b&variables=" + variables, query.get("query"));
        // The signature header is the MD5 of a fixed prefix, a colon and the same variables
        // string; recomputing it with MainActivity.md5 checks the exact text that was signed.
        assertEquals(MainActivity.md5("acc487f8aca62bcb7878aff9ffc431a0:" + variables), query.get("x-instagram-gis"));
        assertTrue(query.get("user-agent").startsWith("Mozilla/5.0 (Windows NT 10.0; Win64; x64)"));
        // After the second page the stored cursor has moved on to that page's end.
        assertEquals("after-21", PreferenceManager.getNextCursor());

        grid.recyclerView.scrollBy(0, 100_000);
        // Third page: 21 + 9 = 30 items.
        Host.waitFor("the last page", () -> grid.adapter.getItemCount() == 30);
        // the last page has no next one, so the cursor stays where it was
        assertEquals("after-21", PreferenceManager.getNextCursor());
    }

    @Test
    public void tappingAPostOpensTheViewerOfItsKind() {
        MainActivity grid = grid();
        Activity image = openPost(grid, ImageViewActivity.class);
        String code = image.getIntent().getStringExtra("code");
        // An image post carries its media URL in both the url and path extras.
        assertEquals("https://www.instagram.com/media/" + code + ".jpg", image.getIntent().getStringExtra("url"));
        assertEquals(image.getIntent().getStringExtra("url"), image.getIntent().getStringExtra("path"));
        assertFalse(code.endsWith("2") || code.endsWith("5") || code.endsWith("8"));

        Activity video = openPost(grid, VideoViewActivity.class);
        String videoCode = video.getIntent().getStringExtra("code");
        // Video posts are those whose number after "indians-" leaves 2 when divided by 3, so the
        // image code above cannot end in 2, 5 or 8 either.
        assertEquals(2, Integer.parseInt(videoCode.substring("indians-".length())) % 3);
        // The video viewer is handed the thumbnail URL in title and path; the video's address
        // comes later from the post JSON.
        assertEquals("https://www.instagram.com/media/" + videoCode + ".jpg", video.getIntent().getStringExtra("title"));
        assertEquals(video.getIntent().getStringExtra("title"), video.getIntent().getStringExtra("path"));
    }

    @Test
    public void theAdapterOpensTheVideoViewerOnlyForTrueInAnyCase() {
        // Any started activity serves as the adapter's context; this test taps holders directly
        // and never uses the grid.
        Activity activity = Host.start(new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class));
        String[] flags = {"TRUE", "false", "1"};
        ArrayList<Edge> edges = new ArrayList<>();
        for (String flag : flags) {
            Edge edge = new Edge();
            edge.node = new Media();
            // shortcode repeats the flag so that the started intent's code shows which edge was
            // tapped.
            edge.node.isVideo = flag;
            edge.node.shortcode = flag;
            edges.add(edge);
        }
        DpAdapter adapter = new DpAdapter(activity, edges);
        RecyclerView parent = new RecyclerView(activity);
        // Two columns, vertical; the adapter needs a parent to inflate its rows into.
        parent.setLayoutManager(new StaggeredGridLayoutManager(2, 1));
        for (int i = 0; i < edges.size(); i++) {
            DpAdapter.ViewHolder holder = adapter.onCreateViewHolder(parent, 0);
            adapter.onBindViewHolder(holder, i);
            holder.container.performClick();
            Intent started = shadowOf(activity).getNextStartedActivity();
            // Only "TRUE" is expected to open the video viewer; "false" and "1" open the image
            // viewer.
            Class<?> expected = started.getStringExtra("code").equals("TRUE") ? VideoViewActivity.class : ImageViewActivity.class;
            assertEquals(expected.getName(), started.getComponent().getClassName());
        }
    }

    @Test
    public void theImageViewerZoomsTheImageAndHasAnUpArrow() {
        AppCompatActivity image = (AppCompatActivity) openPost(grid(), ImageViewActivity.class);
        ImageView photo = image.findViewById(R.id.iv_photo);
        Host.waitFor("the image", () -> photo.getDrawable() != null);
        // MATRIX scale type means the image is drawn through a matrix, which is how the viewer
        // zooms it.
        assertEquals(ImageView.ScaleType.MATRIX, photo.getScaleType());
        assertTrue((image.getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
        // the up arrow leads to the parent that the manifest names
        assertEquals(MainActivity.class.getName(), image.getSupportParentActivityIntent().getComponent().getClassName());
    }

    /** Taps share, plays the download manager finishing that download, and checks the share intent. */
    private static void share(Activity viewer, String fileStart, String fileEnd, String type) throws IOException {
        // as on a phone, one external storage that stays where it is, with the public folders in it
        Path storage = Paths.get("target", "external-storage").toAbsolutePath();
        // The download's destination resolves inside target/external-storage, so the later file
        // write and read use a real path.
        ShadowEnvironment.setExternalStorageDirectory(storage);
        ShadowEnvironment.setExternalStoragePublicDirectory(storage);
        viewer.findViewById(R.id.imgShareVideo).performClick();
        assertEquals("Download Started", ShadowToast.getTextOfLatestToast());
        DownloadManager downloads = (DownloadManager) viewer.getSystemService("download");
        // The request just made is the last one, read by index count − 1.
        long id = shadowOf(downloads).getRequestCount() - 1;
        DownloadManager.Request request = shadowOf(downloads).getRequest(id);
        String path = shadowOf(request).getDestination().getPath();
        // The file name is the prefix, a run of digits and the suffix, inside the Download folder.
        assertTrue(path, path.matches(".*/Download/" + fileStart + "\\d+" + fileEnd));
        // Nothing is shared until the download finishes.
        assertNull(Host.nextStarted(viewer));

        // A completion broadcast for a different download id must be ignored.
        viewer.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id + 1));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(Host.nextStarted(viewer));

        viewer.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
        // The broadcast is received on the main looper, so it must idle before the share intent
        // exists.
        shadowOf(Looper.getMainLooper()).idle();
        Intent sent = Host.nextStarted(viewer);
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals(type, sent.getType());
        // the share target reads the file through the app's provider
        Uri stream = sent.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", stream.getScheme());
        // Writing known bytes to the download path and reading them back through the content URI
        // proves the URI maps to that file.
        Files.write(Paths.get(path), fileStart.getBytes());
        try (InputStream in = viewer.getContentResolver().openInputStream(stream)) {
            assertEquals(fileStart, new String(in.readAllBytes()));
        }
    }

    @Test
    public void theImageShareDownloadsTheImageThenSharesIt() throws IOException {
        Activity image = openPost(grid(), ImageViewActivity.class);
        share(image, "img", ".jpg", "image/*");
    }

    @Test
    public void aUserWhoOnceDeniedStorageIsAskedAgainByEachScreen() {
        // With the rationale flag set, every screen is expected to request storage again instead
        // of relying on an earlier answer.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setShouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE, true);
        MainActivity grid = grid();
        // Home, the image viewer and the video viewer are each checked for their own request.
        for (Activity screen : List.of(Host.launch(), openPost(grid, ImageViewActivity.class), openPost(grid, VideoViewActivity.class))) {
            assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    shadowOf(screen).getLastRequestedPermission().requestedPermissions[0]);
        }
    }

    /** A video post opened from the grid, once its post JSON has given the video's address. */
    private Activity videoViewer() {
        Activity video = openPost(grid(), VideoViewActivity.class);
        VideoView player = video.findViewById(R.id.vv_videoscreen);
        // The viewer fetches the post JSON after it opens, so the player has a path only once that
        // answer has arrived.
        Host.waitFor("the video address", () -> shadowOf(player).getVideoPath() != null);
        return video;
    }

    @Test
    public void theVideoViewerPlaysThePostsVideo() {
        Activity video = videoViewer();
        String code = video.getIntent().getStringExtra("code");
        VideoView player = video.findViewById(R.id.vv_videoscreen);
        assertEquals("https://www.instagram.com/media/" + code + ".mp4", shadowOf(player).getVideoPath());
        // The post JSON is requested with the __a=1 query.
        assertEquals("__a=1", requests("www.instagram.com", "/p/" + code + "/").get(0).get("query"));
    }

    @Test
    public void theVideoShareDownloadsTheVideoThenSharesIt() throws IOException {
        share(videoViewer(), "videostatus_", ".mp4", "video/*");
    }

    @Test
    public void theVideoShareDoesNothingBeforeTheVideosAddressIsKnown() {
        // Started with no extras, so no post JSON is fetched and the video's address stays
        // unknown.
        Activity video = Host.start(new Intent(RuntimeEnvironment.getApplication(), VideoViewActivity.class));
        video.findViewById(R.id.imgShareVideo).performClick();
        // No download is queued when the address is unknown.
        assertEquals(0, shadowOf((DownloadManager) video.getSystemService("download")).getRequestCount());
    }

    @Test
    public void backTwiceWithinTwoSecondsClosesEveryScreen() {
        MainActivity grid = grid();
        List<Activity> screens = List.of(Host.launch(), grid, openPost(grid, ImageViewActivity.class),
                openPost(grid, VideoViewActivity.class));
        for (Activity screen : screens) {
            // The first back only arms the exit: the screen stays open and shows a toast
            // containing "gain".
            screen.onBackPressed();
            assertFalse(screen.isFinishing());
            assertTrue(ShadowToast.getTextOfLatestToast().contains("gain"));
            // Each screen also reports the back press to the ad library under its own class name.
            assertTrue(adLog().contains("onBackPressed " + screen.getClass().getSimpleName()));
            // The second press comes at once, well within two seconds on the looper clock, so it
            // finishes the screen.
            screen.onBackPressed();
            assertTrue(screen.isFinishing());
        }
    }

    @Test
    public void aSecondBackAfterTwoSecondsOnlyArmsTheExitAgain() {
        Activity home = Host.launch();
        home.onBackPressed();
        // Advancing the looper clock by 2.1 s lets the two-second window run out, so the next
        // press arms the exit again instead of finishing.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(2100));
        home.onBackPressed();
        assertFalse(home.isFinishing());
    }

    @Test
    public void theOtherApiCallsReachTheirServers() throws Exception {
        // the stand-in answers over TLS alone
        Object answer = ApiClient.createRestApi().login("hello status").execute().body();
        // The server echoes the posted status back in the JSON answer.
        assertEquals("hello status", ((Map<?, ?>) answer).get("status"));
        Map<String, String> post = requests("apps.appserver.example", "/dame/ulogin.php").get(0);
        assertEquals("POST", post.get("method"));
        // The status is sent form-encoded, with the space encoded as %20.
        assertEquals("status=hello%20status", post.get("body"));

        String variables = "{\"tag_name\":\"hindi\",\"first\":9,\"after\":\"after-12\"}";
        String url = "https://www.instagram.com/graphql/query/?query_hash=x&variables=" + variables;
        Map<?, ?> page = (Map<?, ?>) ApiClient.createRestApi().getVideo("sig", "agent", url).execute().body();
        assertEquals("ok", page.get("status"));
        // getVideo puts its first argument into the signature header as given.
        assertEquals("sig", requests("www.instagram.com", "/graphql/query").get(0).get("x-instagram-gis"));
    }

    @Test
    public void aFailedFetchShowsTheToast() {
        // The .invalid domain is reserved and never resolves, so the fetch fails.
        PreferenceManager.setTagPageUrl("https://unreachable.invalid/explore/tags/indians");
        MainActivity grid = (MainActivity) Host.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        Host.waitFor("the toast", () -> "Something went to wrong!!".equals(ShadowToast.getTextOfLatestToast()));
        // The failure path shows the toast and never creates an adapter.
        assertNull(grid.adapter);
    }

    @Test
    public void aPageWithoutTheSharedDataLeavesTheGridEmpty() {
        PreferenceManager.setTagPageUrl("https://www.instagram.com/explore/tags/nosuchtag");
        MainActivity grid = (MainActivity) Host.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        // The loading dialog is dismissed once an answer has come, even though it held no posts.
        Host.waitFor("the answer", () -> !ShadowDialog.getLatestDialog().isShowing());
        // A single request: the page is not fetched again.
        assertEquals(1, requests("www.instagram.com", "/explore/tags/nosuchtag/").size());
        assertNull(grid.adapter);
        // No toast: a page without the data is not treated like a failed fetch.
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void md5GivesLowerCaseHexWithLeadingZeros() {
        assertEquals("d41d8cd98f00b204e9800998ecf8427e", MainActivity.md5(""));
    }
}
