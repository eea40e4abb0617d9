package com.pritaria.drinkGames.senortres;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.google.ads.AdRequest;
import com.google.ads.AdView;

public class Presentacion extends Activity
{
	private static final String ACTIVIDAD = "com.pritaria.drinkG.senortres.PresentacionActivity";
	// Gestion de publicidad
	private AdView adView;
	private AdRequest request;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_presentacion);
		
		// Gestion de publicidad
		try
		{
			// The ad setup sits in a try so a failure to load an ad is only logged and the screen
			// still opens.
			adView = this.findViewById(R.id.Publicidad); 
			request = new AdRequest();
			adView.loadAd(request);
			adView.setVisibility(View.VISIBLE);
		}
		catch (Exception e)
		{
			Log.d(ACTIVIDAD,"Error carga anuncio " + e.getStackTrace());
		}
		
		Log.d(ACTIVIDAD,"Fin onCreate");
	}
	
	/**
	 * Called with the clicked view; the method must stay public with a single View parameter for
	 * the framework to call it.
	 */
	public void continuar(View v){
		// De la pantalla de presentacion se pasa a la patalla principal de eleccion de juego
		
		// Se define el intent de la siguiente pantalla
		// Ventana principal es la que se va a mostrar a continuacion
		Intent siguientePantalla = new Intent(this, PrincipalActivity.class);
		
		// se pasa a la siguiente pantalla
		startActivity(siguientePantalla);
	}

	
}
