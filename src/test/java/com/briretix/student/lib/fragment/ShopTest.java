/*
 * Robolectric tests of the shop tab and the screens it opens: recommended products, the category
 * drawer, search, product detail, free and paid buying, pay-page polling and orders. shop() logs
 * in and opens the tab, and open() and search() follow the screens that taps start.
 * buyWithTheFirstPayMethod confirms the pay-method dialog, and dialogText reads the message of the
 * dialog that is showing. Several tests drive screens through ActivityController to check server
 * answers that arrive after a screen was recreated, stopped or destroyed.
 */
package com.briretix.student.lib.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.VideoView;

import com.briretix.backend.Backend;
import com.briretix.service.ThriftService;
import com.briretix.student.lib.R;
import com.briretix.student.lib.Screens;
import com.briretix.student.lib.activity.Main;
import com.briretix.student.lib.activity.fragmentContainer;
import com.briretix.student.lib.activity.productDetail;
import com.briretix.student.lib.polyv.polyvActivity;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The shop tab: recommended products, categories, search, product detail, buying and orders. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h960dp") // a tall phone, so each list shows all its rows
public class ShopTest {

	/**
	 * Set by shop(); open() and search() start from it.
	 */
	Main main;
	View page;

	@Before
	public void setUp() throws Exception {
		Screens.backend();
	}

	/** Logs in, starts Main and opens the shop tab with its recommended products. */
	void shop(String user) throws Exception {
		Screens.login(user);
		main = Screens.main();
		// The frame holding the current tab's page; helpers and tests find shop texts inside it.
		page = main.findViewById(R.id.fl_main);
		Screens.tap(main.findViewById(R.id.nb_shop), "商城");
		// The free product is in the recommended list, so its text shows that the list has loaded.
		Screens.idleUntil("recommended products", () -> Screens.texts(page).contains("Algebra basics (free)"));
	}

	/** Opens a product from the shop list. */
	productDetail open(String name) throws Exception {
		Screens.tap(page, name);
		final productDetail detail = Screens.next(main, productDetail.class);
		// Waits for the detail's content view, then settles the rest of the queued work so that
		// the texts and tabs are in place.
		Screens.idleUntil("product detail", () -> detail.findViewById(R.id.content) != null);
		Screens.settle();
		return detail;
	}

	/** Searches from the shop's search screen. */
	fragmentContainer search(String key) throws Exception {
		Screens.tap(page, "搜索");
		final fragmentContainer search = Screens.next(main, fragmentContainer.class);
		((EditText) search.findViewById(R.id.et_search_key)).setText(key);
		// Taps the button labelled with the search text on the search screen, not the entry on the
		// shop page tapped before.
		Screens.tap(search.findViewById(R.id.bt_search), "搜索");
		Screens.settle();
		return search;
	}

	/** Taps Buy on a paid product and takes the pay method the dialog offers first. */
	static void buyWithTheFirstPayMethod(productDetail detail) throws Exception {
		Screens.tap(detail.findViewById(R.id.buy), "购买");
		Screens.idleUntil("pay methods", () -> ShadowDialog.getLatestDialog() != null);
		// The tap is made inside the dialog's root view, found through its ok button, without
		// picking a method, so the first method offered is used.
		Screens.tap(ShadowDialog.getLatestDialog().findViewById(R.id.ok).getRootView(), "确定");
	}

	static String dialogText() {
		Dialog d = ShadowDialog.getLatestDialog();
		// Requires the dialog to still be showing, so that text left over in a dismissed dialog
		// from an earlier step fails the test.
		assertTrue(d.isShowing());
		return ((TextView) d.findViewById(R.id.content)).getText().toString();
	}

	@Test
	public void shopListsTheRecommendedProducts() throws Exception {
		shop("student1");
		List<String> texts = Screens.texts(page);
		// Each product shows its price and sold count.
		assertTrue(texts.containsAll(Arrays.asList("Algebra basics (free)", "¥0.00", "已售12", "Geometry course", "¥49.90")));
		// The class product is not among the recommended products.
		assertFalse(texts.contains("Weekend math class"));
		assertEquals(View.GONE, page.findViewById(R.id.tv_no_content).getVisibility());
	}

	@Test
	public void drawerShowsACategoryAndAllAgain() throws Exception {
		shop("student1");
		Screens.tap(page, "分类");
		// The drawer's categories arrive from the server, so the test waits for one of them.
		Screens.idleUntil("categories", () -> Screens.texts(page).contains("Classes"));
		assertTrue(Screens.texts(page).containsAll(Arrays.asList("全部", "Lessons")));
		Screens.tap(page, "Classes");
		Screens.settle();
		List<String> texts = Screens.texts(page);
		// Once a category is picked, the drawer closes, so its other entries are gone.
		assertFalse("drawer closed", texts.contains("Lessons"));
		// The header shows the chosen category, and only that category's products are listed.
		assertTrue(texts.containsAll(Arrays.asList("Classes", "Weekend math class")));
		assertFalse(texts.contains("Algebra basics (free)"));
		Screens.pullDown(page.findViewById(R.id.lv_shop)); // a refresh keeps the category
		Screens.settle();
		assertTrue(Screens.texts(page).contains("Weekend math class"));
		assertFalse(Screens.texts(page).contains("Algebra basics (free)"));

		Screens.tap(page, "分类");
		// Choosing the all entry brings back every product and sets the header back to the
		// all-categories title.
		Screens.tap(page, "全部");
		Screens.settle();
		texts = Screens.texts(page);
		assertTrue(texts.containsAll(Arrays.asList("全部分类", "Algebra basics (free)", "Geometry course")));
		assertFalse(texts.contains("Weekend math class"));
	}

	/** The shop restored in a recreated screen: one product list, and its categories still filter it. */
	@Test
	public void restoredShopShowsOneListAndItsCategoriesWork() throws Exception {
		Screens.login("student1");
		// The fragment is added to a plain Activity, so the test does not depend on Main's own
		// tabs.
		ActivityController<Activity> host = Robolectric.buildActivity(Activity.class).setup();
		host.get().getFragmentManager().beginTransaction().add(android.R.id.content, new shopFragment()).commit();
		Screens.settle();
		// Recreating the activity makes the FragmentManager restore the fragment. Exactly one free
		// product in the texts shows that the restored fragment did not stack a second list.
		host.recreate();
		Screens.settle();
		page = host.get().findViewById(android.R.id.content);
		assertEquals(1, Collections.frequency(Screens.texts(page), "Algebra basics (free)"));
		Screens.tap(page, "分类");
		Screens.idleUntil("categories", () -> Screens.texts(page).contains("Classes"));
		Screens.tap(page, "Classes");
		Screens.settle();
		assertTrue(Screens.texts(page).contains("Weekend math class"));
		assertFalse(Screens.texts(page).contains("Algebra basics (free)"));
	}

	@Test
	public void searchFindsProductsAndOpensOne() throws Exception {
		shop("student1");
		fragmentContainer search = search("geometry");
		View root = search.findViewById(R.id.fl_container);
		assertTrue(Screens.texts(root).contains("Geometry course"));
		// The search for geometry shows only matching products.
		assertFalse(Screens.texts(root).contains("Algebra basics (free)"));
		Screens.tap(root, "Geometry course");
		productDetail detail = Screens.next(search, productDetail.class);
		assertEquals("Geometry course", ((TextView) detail.findViewById(R.id.title)).getText().toString());

		// the keyboard's search key does the same
		EditText key = (EditText) search.findViewById(R.id.et_search_key);
		key.setText("weekend");
		// The keyboard's search action runs the new key against the same result list.
		key.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		Screens.settle();
		assertTrue(Screens.texts(root).contains("Weekend math class"));
		assertFalse(Screens.texts(root).contains("Geometry course"));
	}

	@Test
	public void pullBeforeAnySearchListsAllProducts() throws Exception {
		shop("student1");
		Screens.tap(page, "搜索");
		fragmentContainer search = Screens.next(main, fragmentContainer.class);
		// The list is pulled before any search key is entered.
		Screens.pullDown(search.findViewById(R.id.lv_shop));
		Screens.settle();
		// No toast appears, so an empty key does not count as an error.
		assertEquals(null, ShadowToast.getLatestToast());
		assertTrue(Screens.texts(search.findViewById(R.id.fl_container)).contains("Weekend math class"));
	}

	@Test
	public void productDetailShowsItsListAndDescriptionTabs() throws Exception {
		shop("student1");
		productDetail detail = open("Algebra basics (free)");
		View root = detail.findViewById(android.R.id.content);
		// The list tab is shown first, with the description web view hidden.
		assertFalse("description hidden", detail.findViewById(R.id.wv_desc).isShown());
		// The list tab shows the price, the sold count, the item count, the stock limit, the
		// school and each item with its duration.
		assertTrue(Screens.texts(root).toString(), Screens.texts(root).containsAll(Arrays.asList("Algebra basics (free)", "¥0.00", "已售12", "共2节", "限量100份",
				"Briretix Demo School", "Variables", "05:00", "Equations", "07:00")));
		// The description tab hides the items and shows the web view, and the list tab below
		// brings them back.
		Screens.tap(root, "详情");
		assertFalse(Screens.texts(root).contains("Variables"));
		assertEquals(View.VISIBLE, detail.findViewById(R.id.wv_desc).getVisibility());
		Screens.tap(root, "目录");
		assertTrue(Screens.texts(root).contains("Variables"));
	}

	/** J20: a tap on an item of a product's list plays its preview video. */
	@Test
	public void listItemOfAProductPlaysItsPreview() throws Exception {
		shop("student1");
		productDetail detail = open("Algebra basics (free)");
		Screens.tap(detail.findViewById(R.id.fl_detail), "Equations");
		polyvActivity video = Screens.next(detail, polyvActivity.class);
		// The preview plays from a backend URL built from the item's video id.
		assertEquals(Backend.BASE + "/file/polyv/vid202.mp4",
				shadowOf((VideoView) video.findViewById(R.id.polyv_video)).getVideoURIString());
	}

	@Test
	public void freeApplyLightsPurchasedDotAndLessonsBadgeAndARepeatIsRefused() throws Exception {
		shop("student1");
		productDetail detail = open("Algebra basics (free)");
		// A free product needs no pay step, so the success dialog comes right after the tap.
		Screens.tap(detail.findViewById(R.id.buy), "购买");
		Screens.settle();
		assertEquals("购买成功，请到“课程”中查看", dialogText());
		// The purchased dot on the shop page and the lessons tab badge both light up, pointing to
		// where the new lesson is.
		assertEquals(View.VISIBLE, page.findViewById(R.id.news).getVisibility());
		assertEquals(View.VISIBLE, main.findViewById(R.id.nb_less).findViewById(R.id.remind).getVisibility());

		ShadowDialog.getLatestDialog().dismiss();
		// A second apply for the same free product is refused with the already-bought message.
		Screens.tap(detail.findViewById(R.id.buy), "购买");
		Screens.settle();
		assertEquals("您已购买过该商品", dialogText());
	}

	@Test
	public void paidBuyGoesToThePayPageAndWaitsWhileUnpaid() throws Exception {
		// student2 is used because it has not yet bought the paid product, which student1 has (see
		// buyRefusalsTellWhy).
		shop("student2");
		final productDetail detail = open("Geometry course");
		Screens.tap(detail.findViewById(R.id.buy), "购买");
		Screens.idleUntil("pay methods", () -> ShadowDialog.getLatestDialog() != null);
		Dialog choose = ShadowDialog.getLatestDialog();
		View dlg = choose.findViewById(R.id.title).getRootView();
		// The dialog lists both pay methods under its title.
		assertTrue(Screens.texts(dlg).containsAll(Arrays.asList("选择支付方式", "Alipay", "WeChat Pay")));
		Screens.tap(dlg, "WeChat Pay");
		Screens.tap(dlg, "确定");
		Screens.idleUntil("pay page", () -> shadowOf(detail).peekNextStartedActivity() != null);
		Intent payIntent = shadowOf(detail).getNextStartedActivity();
		// The pay screen is built from the captured intent with an ActivityController, so the test
		// can drive its lifecycle later.
		ActivityController<fragmentContainer> pay = Robolectric.buildActivity(fragmentContainer.class, payIntent).setup();
		WebView web = (WebView) pay.get().findViewById(R.id.activity_main);
		String url = shadowOf(web).getLastLoadedUrl();
		// The pay URL carries the request id, and its type matches the method chosen in the
		// dialog.
		assertTrue(url, url.startsWith(Backend.BASE + "/briretix_mall/pay/page.jsp?requestid="));
		assertTrue(url, url.endsWith("&type=wxpay"));

		// the page hands over to the payment app; the billing stand-in answers unpaid, so the screen waits
		String link = "briretixpay://pay?requestid=" + payIntent.getStringExtra("reqId");
		// The web view client takes over the pay link, passes it as the data of a new activity and
		// hides the web view.
		assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, link));
		assertEquals(link, shadowOf(pay.get()).getNextStartedActivity().getDataString());
		assertEquals(View.GONE, web.getVisibility());
		Thread.sleep(500); // a few polls of the pay status
		Screens.settle();
		// While the status reads unpaid, the pay screen stays open and shows no toast.
		assertFalse(pay.get().isFinishing());
		assertEquals(null, ShadowToast.getLatestToast());
		// leaving the page ends the polling; a payment made while its last status request is held still shows
		pay.pause().stop().destroy();
		Backend.markPaid(payIntent.getStringExtra("reqId"));
		// Waits for a dialog other than the pay-method one, which must be the success dialog.
		Screens.idleUntil("paid", () -> ShadowDialog.getLatestDialog() != choose);
		assertEquals("购买成功，请到“课程”中查看", dialogText());
	}

	/** The billing server has forgotten the request (code 2, no status): the pay page stops asking. */
	@Test
	public void unreadablePayStatusEndsThePolling() throws Exception {
		shop("student2");
		productDetail detail = open("Geometry course");
		buyWithTheFirstPayMethod(detail);
		Screens.idleUntil("pay page", () -> shadowOf(detail).peekNextStartedActivity() != null);
		WebView web = (WebView) Screens.next(detail, fragmentContainer.class).findViewById(R.id.activity_main);
		// Polling starts once the client has handled the pay link.
		shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "briretixpay://pay");
		// Resetting the backend leaves a status answer with nothing to read.
		Backend.reset();
		// The test passes once no payFragment.CheckThread is left alive, meaning the polling
		// thread has ended.
		Screens.idleUntil("polling ends", () -> Thread.getAllStackTraces().keySet().stream().noneMatch(t -> t instanceof payFragment.CheckThread));
	}

	/** A product closed before its pay methods come puts up no dialog. */
	@Test
	public void payMethodsAfterTheProductIsClosedShowNoDialog() throws Exception {
		shop("student2");
		Screens.tap(page, "Geometry course");
		// The test builds the detail itself from the started intent, so it can destroy it while
		// the pay methods are still on their way.
		Screens.idleUntil("product", () -> shadowOf(main).peekNextStartedActivity() != null);
		ActivityController<productDetail> detail = Robolectric.buildActivity(productDetail.class, shadowOf(main).getNextStartedActivity()).setup();
		Screens.settle();
		Screens.tap(detail.get().findViewById(R.id.buy), "购买");
		// the pay methods' answer waits in the main queue until the screen is destroyed
		Thread.sleep(1000);
		// The screen is destroyed while the pay-methods answer is still queued.
		detail.destroy();
		Screens.settle();
		// After that answer runs, no dialog has been created.
		assertEquals(null, ShadowDialog.getLatestDialog());
	}

	@Test
	public void purchasedListsTheOrders() throws Exception {
		shop("student1");
		Screens.tap(page, "已购买");
		fragmentContainer orders = Screens.next(main, fragmentContainer.class);
		Screens.settle();
		// The whole screen's texts are read: the page title plus each order's product and price.
		List<String> texts = Screens.texts(orders.findViewById(android.R.id.content));
		assertTrue(texts.toString(), texts.containsAll(Arrays.asList("已购买", "Geometry course", "¥49.90")));
	}

	@Test
	public void buyRefusalsTellWhy() throws Exception {
		shop("student1");
		// a paid product bought before: the billing stand-in refuses the payment request
		productDetail detail = open("Geometry course");
		buyWithTheFirstPayMethod(detail);
		// Waits until the showing dialog is the message kind, with a content TextView, and no
		// longer the pay-method choice.
		Screens.idleUntil("refusal", () -> ShadowDialog.getLatestDialog().isShowing()
				&& ShadowDialog.getLatestDialog().findViewById(R.id.content) instanceof TextView);
		assertEquals("您已购买过该商品", dialogText());

		// a free product given away: apply_free_good answers sold out
		fragmentContainer search = search("exam");
		// The sold-out free product is reached through search, which then opens its detail.
		Screens.tap(search.findViewById(R.id.fl_container), "Exam tips (free, sold out)");
		productDetail tips = Screens.next(search, productDetail.class);
		Screens.settle();
		Screens.tap(tips.findViewById(R.id.buy), "购买");
		Screens.settle();
		// The free apply for a sold-out product gives the sold-out message instead of success.
		assertEquals("该商品已售罄", dialogText());
	}

	@Test
	public void classProductOpensOnItsDescriptionWithoutTheList() throws Exception {
		shop("student1");
		fragmentContainer search = search("weekend");
		Screens.tap(search.findViewById(R.id.fl_container), "Weekend math class");
		productDetail detail = Screens.next(search, productDetail.class);
		Screens.settle();
		List<String> texts = Screens.texts(detail.findViewById(android.R.id.content));
		assertTrue(texts.toString(), texts.containsAll(Arrays.asList("Weekend math class", "¥199.00", "Zhang San", "详情", "不限量")));
		// A class product has no list tab, no item count and none of its schedule entries; it
		// opens straight on its description.
		assertFalse(texts.contains("目录"));
		assertFalse(texts.contains("共1节"));
		assertFalse(texts.contains("Saturday 9:00"));

		// unlimited stock can be bought: the pay page opens
		buyWithTheFirstPayMethod(detail);
		// With unlimited stock, the buy goes on to start the pay page.
		Screens.idleUntil("pay page", () -> shadowOf(detail).peekNextStartedActivity() != null);
	}

	/** A class product's detail that comes while the screen is stopped (Home pressed) shows once it is back. */
	@Test
	public void detailComingWhileStoppedShowsOnReturn() throws Exception {
		shop("student1");
		fragmentContainer search = search("weekend");
		Screens.tap(search.findViewById(R.id.fl_container), "Weekend math class");
		Screens.idleUntil("product", () -> shadowOf(search).peekNextStartedActivity() != null);
		CountDownLatch busy = new CountDownLatch(1);
		// The task added here blocks on the latch in ThriftService's executor until countDown.
		ThriftService.getInstance().executor(new com.briretix.service.Executor() {
			public void run() throws Exception {
				busy.await();
			}

			public void error(Exception e) {
			}
		});
		ActivityController<productDetail> detail = Robolectric.buildActivity(productDetail.class, shadowOf(search).getNextStartedActivity()).setup();
		// The screen is paused, stopped and its state saved before the latch opens, so work
		// released by countDown finishes while the screen is stopped.
		detail.pause().stop().saveInstanceState(new Bundle());
		busy.countDown();
		Screens.settle();
		// Only after start and resume do the detail's texts, such as the teacher's name, have to
		// be on screen.
		detail.start().resume();
		assertTrue(Screens.texts(detail.get().findViewById(android.R.id.content)).contains("Zhang San"));
	}

	@Test
	public void failedRefreshStopsTheSpinnerOnShopAndSearch() throws Exception {
		shop("student1");
		fragmentContainer search = search("geometry");
		Backend.reset(); // the session is gone on the server: the next calls fail
		PullToRefreshListView list = (PullToRefreshListView) page.findViewById(R.id.lv_shop);
		// Pulling the shop list right after the reset gives a failing call.
		Screens.pullDown(list);
		assertTrue("pulled", list.isRefreshing());
		Screens.settle();
		assertEquals("网络错误，请稍后重试", ShadowToast.getTextOfLatestToast());
		// The error toast comes up and the shop list's spinner stops.
		assertFalse(list.isRefreshing());

		// Clears the shop's toast, so the next assertion sees the one from the search list's own
		// failure.
		ShadowToast.reset();
		PullToRefreshListView found = (PullToRefreshListView) search.findViewById(R.id.lv_shop);
		Screens.pullDown(found);
		assertTrue("pulled", found.isRefreshing());
		Screens.settle();
		assertEquals("网络错误，请稍后重试", ShadowToast.getTextOfLatestToast());
		// The search list behaves like the shop list: a toast, then the spinner stops.
		assertFalse(found.isRefreshing());
	}
}
