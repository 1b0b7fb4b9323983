package com.brarorio;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;

//sustituto del servidor: un servidor HTTP en localhost que contesta
//GET /royale/paso.php con el paso que se le da; el proxy de la JVM le manda la peticion
public class ServidorPaso {

	public static HttpServer arrancar(String paso) throws IOException {
		HttpServer servidor = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
		servidor.createContext("/royale/paso.php", intercambio -> {
			byte[] respuesta = (paso + "\n").getBytes("UTF-8");
			intercambio.sendResponseHeaders(200, respuesta.length);
			intercambio.getResponseBody().write(respuesta);
			intercambio.close();
		});
		servidor.start();
		System.setProperty("http.proxyHost", "localhost");
		System.setProperty("http.proxyPort", "" + servidor.getAddress().getPort());
		return servidor;
	}

}
