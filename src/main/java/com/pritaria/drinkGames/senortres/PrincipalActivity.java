/*
 * Shows the start screen with a black background and an ad banner; pressing the start button opens
 * the dice game screen.
 */
package com.pritaria.drinkGames.senortres;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.google.ads.AdRequest;
import com.google.ads.AdView;

public class PrincipalActivity extends Activity
{
	private Button botonEmpezar;
	private LinearLayout fondo;
	private static final String ACTIVIDAD = "com.pritaria.drinkG.senortres.PrincipalActivity";
	
	// Gestion de publicidad
	private AdView adView;
	private AdRequest request;


	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		Log.d(ACTIVIDAD,"Inicio onCreate");
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_principal);
		
		fondo = findViewById(R.id.fondo);
		fondo.setBackgroundColor(Color.BLACK);
		
		botonEmpezar =  findViewById(R.id.botonEmpezar);		
	
		// Inside the anonymous listener, this would be the listener, so the intent uses
		// PrincipalActivity.this as its context.
		botonEmpezar.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
				// Se define el intent de la siguiente pantalla
				// Ventana  es la que se va a mostrar a continuacion
				Intent siguientePantalla = new Intent(PrincipalActivity.this, PlayActivity.class);
				
				// se pasa a la siguiente pantalla
				startActivity(siguientePantalla);
			}
		});
		
		// Gestion de publicidad
		try
		{
			// A failure at any step of the ad load is caught and logged, so the start button set
			// up above still works.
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
}
