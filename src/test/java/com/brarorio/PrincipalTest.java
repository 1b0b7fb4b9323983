/*
 * Robolectric tests that start Principal against a local HTTP server answering with a given step
 * word. They then check which activity Principal launches and that its latest dialog is no longer
 * showing. Each test goes through lanzada, which sets the servidor field that parar stops
 * afterwards.
 */
package com.brarorio;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class PrincipalTest {

	private HttpServer servidor;

	@After
	public void parar() {
		// The proxy system properties set by ServidorPaso stay set after the stop, and the next
		// test's arrancar overwrites them.
		servidor.stop(0);
	}

	//arranca Principal contra el sustituto y espera la pantalla que lanza
	private Intent lanzada(String paso) throws Exception {
		servidor = ServidorPaso.arrancar(paso);
		Principal principal = Robolectric.buildActivity(Principal.class).setup().get();
		Intent i = null;
		// Polls up to 50 times, 100 ms apart (about five seconds), draining the main looper each
		// round so posted work runs. It stops at the first started intent, and null means none was
		// started in time.
		for (int n = 0; n < 50 && i == null; n++) {
			Thread.sleep(100);
			shadowOf(Looper.getMainLooper()).idle();
			i = shadowOf(principal).getNextStartedActivity();
		}
		return i;
	}

	@Test
	public void pasoMainAbreMain() throws Exception {
		Intent i = lanzada("main");
		assertEquals(MainActivity.class.getName(), i.getComponent().getClassName());
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		assertFalse(Robolectric.buildActivity(MainActivity.class, i).setup().get().isFinishing());
	}

	@Test
	public void pasoWebAbreWeb() throws Exception {
		Intent i = lanzada("web");
		assertEquals(Web.class.getName(), i.getComponent().getClassName());
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		Web web = Robolectric.buildActivity(Web.class, i).setup().get();
		// Web passes its WebView straight to setContentView, so the content view can be cast back
		// to it.
		WebView vista = (WebView) shadowOf(web).getContentView();
		assertEquals("http://servidor.example/royale/", shadowOf(vista).getLastLoadedUrl());
	}

	@Test
	public void sinPasoNoAbreNada() throws Exception {
		// An unrecognised step starts nothing, so this waits the full five seconds before
		// returning null.
		assertNull(lanzada("nada"));
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
	}

}
