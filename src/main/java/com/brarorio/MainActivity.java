package com.brarorio;

import android.app.Activity;

//pantalla main, la abre Principal cuando el servidor dice "main"
public class MainActivity extends Activity {
}
