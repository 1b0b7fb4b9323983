/*
 * Shows a non-cancelable loading spinner at launch, reads a text response from the server in the
 * background, and opens the next screen based on it. onCreate sets full screen, resets pasas and
 * terminado, then starts Hilo. doInBackground writes pasas from the server lines. onPostExecute,
 * on the UI thread, reads pasas to start MainActivity ("a") or Web ("b"), or only closes the
 * spinner.
 */
package com.brarorio;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

public class Principal extends Activity {

	private ProgressDialog circulito;

	//hilo para cargar internet
	private String pasas; //indicador luego leer el intenet
	private boolean terminado; // bandera cuando termine
	private Hilo miHilo; //hilo para leer

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		//para tener pantalla completa
		requestWindowFeature(Window.FEATURE_NO_TITLE);//quitar el titulo de la app
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);//pantalla completa

		//para ocultar la barra de navegacion
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN) {
			View decorView = getWindow().getDecorView();
			int uiOptions = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
			decorView.setSystemUiVisibility(uiOptions);
		}


		setContentView(R.layout.activity_principal);

		// "no" matches neither "a" nor "b", so if no server line holds "main" or "web",
		// onPostExecute only closes the spinner.
		pasas = "no"; //indicador del paso leido de internet
		terminado = false; //controlar el final del hilo
		miHilo = new Hilo();
		miHilo.execute();

	}


	//para lanzar a otros pantallas
	public void LanzoMain() {
		Intent i = new Intent(this, MainActivity.class);
		startActivity(i);
	}

	//para lanzar a otros pantallas
	public void LanzoWeb() {
		Intent i = new Intent(this, Web.class);
		startActivity(i);
	}

	//hilo para leer el internet para saber cual es el paso a iniciar
	private class Hilo extends AsyncTask<Void, Integer, Boolean> {

		@Override
		protected Boolean doInBackground(Void... params) {
			//leer internet php
			try {
				URL url = new URL("http://servidor.example/royale/paso.php");
				HttpURLConnection con = (HttpURLConnection) url.openConnection();
				BufferedReader reader = new BufferedReader(new InputStreamReader(con.getInputStream(), "UTF-8"));
				String line;
				// Read Server Response
				while ((line = reader.readLine()) != null) {
					// Each matching line overwrites pasas, so the last match wins: lines "web"
					// then "main" give "a". A line holding both words counts as "main" because it
					// is checked first.
					if (line.contains("main")) {
						pasas="a"; //pantalla main
						terminado=true; //ya termino el hilo
					} else
						if (line.contains("web")) {
						pasas = "b"; //pantalla web
						terminado=true; //ya termino el hilo
					}
					Log.i("linea", "line: " + line); //sacar el valor leido de internet
				}
				reader.close();
			}
			catch (IOException e) {
				// On a network or read error pasas keeps its value and the task still returns
				// true.
				e.printStackTrace();
			}
			// terminado is true on every path by here, so the wait loop below exits after one 100
			// ms sleep.
			terminado=true; //ya termino la lectura, con paso o sin el
			//le doy tiempo al internet de leer

			do {
				try {
					Thread.sleep(100);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
			while (!terminado);
			//cuando termino en contra la variable se sale del bucle

			return true;
		}

		@Override
		protected void onProgressUpdate(Integer... values) {

		}

		@Override
		protected void onPreExecute() {
			//creo la ventana de carga
			circulito = new ProgressDialog(Principal.this);
			circulito.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			circulito.setMessage("Cargando...");
			// Back cannot close the spinner, so it stays until onPostExecute cancels it.
			circulito.setCancelable(false);
			circulito.show();
		}

		@Override
		protected void onPostExecute(final Boolean resp) {
			// resp is always true here because doInBackground only returns true.
			if (resp) {
				if (pasas.equals("a")) {
					circulito.cancel(); //matoando la ventana de cargar y pasar diré a otro pantalla
					LanzoMain();
				} else if (pasas.equals("b")) {
					LanzoWeb();
					circulito.cancel(); //matoando la ventana de cargar y pasar diré a otro pantalla
				} else {
					circulito.cancel(); //sin paso no hay otra pantalla: se quita la ventana de cargar
				}
			}

		}

		@Override
		protected void onCancelled() {

		}

	}

}
