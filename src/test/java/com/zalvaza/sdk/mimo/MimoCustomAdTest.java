/*
 * Loads and shows a Mimo custom ad twice. It checks that the container holds only the latest ad
 * and that the second round reports no resize. It then hides the ad and loads one whose render
 * fails.
 */
package com.zalvaza.sdk.mimo;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.lorlatix.sdk.SeegSdk;
import com.lorlatix.sdk.TestHost;
import com.lorlatix.sdk.ad.SeegAdSlot;
import com.lorlatix.sdk.ad.SeegCustomAd;
import com.lorlatix.sdk.listener.SeegCustomAdListener;
import com.xiaomi.ad.mediation.StandInAd;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MimoCustomAdTest {
    @Test
    public void reloadReplacesTheShownAdAndHideHidesIt() {
        Activity activity = TestHost.startAgreed();
        List<String> seen = new ArrayList<>();
        SeegCustomAd ad = SeegSdk.createCustomAd(activity,
                new SeegAdSlot.Builder().setAdUnitId("custom_0001").setWidth(400).setHeight(300).build(),
                TestHost.listener(SeegCustomAdListener.class, seen));
        for (int i = 0; i < 2; i++) {
            ad.loadAd();
            TestHost.idle();
            ad.showAd();
            TestHost.idle();
        }
        ViewGroup container = (ViewGroup) ad.getAdContainer();
        // Two load-show rounds leave one child, because the second ad replaces the first.
        assertEquals(1, container.getChildCount());
        ((ViewGroup) container.getChildAt(0)).performClick();
        ad.hideAd();
        assertEquals(View.GONE, container.getVisibility());
        assertEquals("[onLoadSuccess, onShowSuccess, onResize 400 300, onLoadSuccess, onShowSuccess, onClick]",
                seen.toString());
        // A new ad that fails to render is a show failure, and its empty container stays hidden.
        seen.clear();
        // Affects only the next ad: its load succeeds, and the failure surfaces at showAd as
        // onShowFail with code -1.
        StandInAd.failNextRender();
        ad.loadAd();
        TestHost.idle();
        ad.showAd();
        TestHost.idle();
        // The container was hidden by hideAd above, and the failed show does not make it visible
        // again.
        assertEquals(View.GONE, container.getVisibility());
        assertEquals("[onLoadSuccess, onShowFail -1 模板广告渲染失败]", seen.toString());
    }
}
