/*
 * Covers the main screen's library tab and the book search screen: switching between the books and
 * arts sub-pages, filtering books by category and collecting one, and searching with an empty and
 * then a real query. After each tab click the test asks visible which child fragment is shown, so
 * it proves both that the chosen page appears and that the page switched away from is no longer
 * reported. Collecting is checked by the label of the row's collect button, which toggles with
 * every click.
 */
package com.obrorex.app.library;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.obrorex.app.R;
import com.obrorex.app.mvp.acitvity.BookSearchActivity;
import com.obrorex.app.mvp.acitvity.MainActivity;
import com.obrorex.app.mvp.fragment.LibArtsFragment;
import com.obrorex.app.mvp.fragment.LibBookslFragment;
import com.obrorex.app.mvp.fragment.LibraryFragment;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

/** The library tab: books and arts, books by category, collecting, searching. */
public class LibraryBooksTest extends LibraryTestCase {

    @Test
    public void libraryTabSwitchesBetweenBooksAndArts() throws Exception {
        signIn("13800000141");
        MainActivity main = start(MainActivity.class, null);
        // The tab's handler itself: ButterKnife's click debounce is static and a looper reset between tests can leave it off.
        main.onClick(main.findViewById(R.id.rb_library));
        LibraryFragment library = visible(main.getSupportFragmentManager(), LibraryFragment.class);
        // Books is the default sub-page; the second tag replaces it with arts and the first brings
        // books back, with visible returning null for the hidden one.
        assertNotNull(visible(library.getChildFragmentManager(), LibBookslFragment.class));
        library.getView().findViewById(R.id.tv_tage_tow).performClick();
        assertNotNull(visible(library.getChildFragmentManager(), LibArtsFragment.class));
        assertNull(visible(library.getChildFragmentManager(), LibBookslFragment.class));
        library.getView().findViewById(R.id.tv_tage_one).performClick();
        assertNotNull(visible(library.getChildFragmentManager(), LibBookslFragment.class));
        assertNull(visible(library.getChildFragmentManager(), LibArtsFragment.class));
    }

    @Test
    public void booksByCategoryCollectAndUncollect() throws Exception {
        signIn("13800000142");
        MainActivity main = start(MainActivity.class, null);
        main.onClick(main.findViewById(R.id.rb_library));
        LibraryFragment library = visible(main.getSupportFragmentManager(), LibraryFragment.class);
        View books = visible(library.getChildFragmentManager(), LibBookslFragment.class).getView();
        RecyclerView types = books.findViewById(R.id.sub_recycler), list = books.findViewById(R.id.content_recycler);
        // Before any category is chosen the first book is checked; clicking a category row then
        // changes what the list holds.
        assertEquals("色彩的基础", text(row(list, 1, 0), R.id.tv_title));
        row(types, 3, 1).performClick();
        assertEquals("色彩心理学", text(row(list, 2, 1), R.id.tv_title));
        // Collecting a book switches only its own button to the cancel label while the other row
        // keeps the collect label; a second click restores it.
        row(list, 2, 1).findViewById(R.id.tv_Collect).performClick();
        waitFor(() -> "取消".equals(text(row(list, 2, 1), R.id.tv_Collect)));
        assertEquals("收藏", text(row(list, 2, 0), R.id.tv_Collect));
        row(list, 2, 1).findViewById(R.id.tv_Collect).performClick();
        waitFor(() -> "收藏".equals(text(row(list, 2, 1), R.id.tv_Collect)));
    }

    @Test
    public void searchRefusesAnEmptyQueryAndCollectsFromTheResults() throws Exception {
        signIn("13800000143");
        BookSearchActivity search = start(BookSearchActivity.class, null);
        // Searching with nothing typed is refused by toast; after a query the first result can be
        // collected.
        search.findViewById(R.id.rlyt_seach).performClick();
        assertEquals("搜索内容不能为空", toast());
        ((EditText) search.findViewById(R.id.ed_content)).setText("色彩");
        search.findViewById(R.id.rlyt_seach).performClick();
        RecyclerView list = search.findViewById(R.id.content_recycler);
        row(list, 2, 0).findViewById(R.id.tv_Collect).performClick();
        waitFor(() -> "取消".equals(text(row(list, 2, 0), R.id.tv_Collect)));
    }
}
