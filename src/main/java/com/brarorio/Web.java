/*
 * Builds a WebView in code, sets it as the whole content view, and loads one fixed URL into it
 * each time the activity is created.
 */
package com.brarorio;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

//pantalla web, la abre Principal cuando el servidor dice "web"
public class Web extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		WebView web = new WebView(this);
		setContentView(web);
		web.loadUrl("http://servidor.example/royale/"); //pagina de la app
	}

}
