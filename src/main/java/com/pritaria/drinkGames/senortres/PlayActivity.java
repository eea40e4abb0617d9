/*
 * Runs the dice game screen: the roll button throws two six-sided dice, shows both faces and their
 * sum, and builds instruction text from the pair, while the other button throws one die and counts
 * the threes. Both buttons share one click handler that tells them apart by view id. Two pieces of
 * state carry over between clicks. The ruleta flag is set by a 1-and-4 roll, so the next two-dice
 * roll picks a person and a drink instead of the normal rules. The senorTres counter is reset by
 * every two-dice roll. An ad banner is loaded on creation and destroyed with the activity.
 */
package com.pritaria.drinkGames.senortres;

import android.app.Activity;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.ads.AdRequest;
import com.google.ads.AdView;

import java.util.Random;

public class PlayActivity extends Activity implements View.OnClickListener
{
	private static final String ACTIVIDAD = "com.pritaria.drinkG.senortres.PlayActivity";
	private ImageView imagen2;
	private ImageView imagen1;
	private Button botonJugar;
	private Button botonTres;
	private LinearLayout fondo;
	private TextView resultado;
	private TextView total;
	/**
	 * Last two-dice results, 0 until the first roll.
	 */
	private int res1=0;
	private int res2=0;
	/**
	 * Number of threes thrown with the single die since the last two-dice roll; it starts at 0 and
	 * only the roll button resets it.
	 */
	private int senorTres;
	/**
	 * True for exactly one roll after a 1-and-4 result; the next two-dice roll reads it, uses the
	 * person/drink rules, then clears it.
	 */
	private boolean ruleta;
	
	// Gestion de publicidad
	private AdView adView;
	private AdRequest request;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		Log.d(ACTIVIDAD,"Inicio OnCreate");
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_play);

		fondo = findViewById(R.id.fondo);
		fondo.setBackgroundColor(Color.BLACK);
		imagen1 = findViewById(R.id.imageDado1);
		imagen2 = findViewById(R.id.imageDado2);
		botonJugar =  findViewById(R.id.jugar);		
		botonTres = findViewById(R.id.tres);		
		botonJugar.setOnClickListener(this);
		botonTres.setOnClickListener(this);
		resultado = findViewById(R.id.instrucciones);
		total = findViewById(R.id.total);
		resultado.setText(getResources().getString(R.string.inicioJuego));		
		imagen2.setVisibility(View.INVISIBLE);

		// Gestion de publicidad
		Log.d(ACTIVIDAD,"Cargando anuncio");
		// Any failure while loading the ad is caught and only logged, so the game buttons set up
		// above keep working.
		try
		{
			adView = this.findViewById(R.id.Publicidad); 
			request = new AdRequest();
			adView.loadAd(request);
			adView.setVisibility(View.VISIBLE);
		}
		catch (Exception e)
		{
			Log.d(ACTIVIDAD,"Error carga anuncio " + e.getStackTrace());
		}
		
		Log.d(ACTIVIDAD,"Fin OnCreate");
	}

	@Override
	public void onClick(View v)
	{		
		Log.d(ACTIVIDAD,"Inicio OnClick");
		
		int id = v.getId();
		Log.d(ACTIVIDAD,"Id del boton pulsado "+ id);
		
		if(id == R.id.jugar)
		{
			Log.d(ACTIVIDAD,"Boton pulsado LANZAR");
			senorTres= 0;
			Random randGen = new Random();
			// nextInt(6) yields 0..5, so adding 1 gives a die face 1..6.
			res1 = randGen.nextInt(6) + 1; 
			res2 = randGen.nextInt(6) + 1; 
			cargarImagen(imagen1,res1);
			imagen2.setVisibility(View.VISIBLE);
			cargarImagen(imagen2,res2);
			// In ruleta mode this sum is overwritten just below by the ruleta text.
			total.setText("Total = " +(res1 + res2));
			Log.d(ACTIVIDAD,"Tirada Dado 1 = " +  res1 + "-  Tirada Dado 2 = " + res2);				
			
			
			String instrucciones = "";
			// Here res1 picks the person and res2 the drink, with a separate drink set when res1
			// is 1; e.g. 4 and 2 gives persona4 + " " + bebe2, while 1 and 2 gives persona1 + " "
			// + bebe12.
			if(ruleta)
			{
				total.setText(getResources().getString(R.string.ruleta));
				if(res1 == 1){instrucciones = getResources().getString(R.string.persona1);}
				if(res1 == 2){instrucciones = getResources().getString(R.string.persona2);}
				if(res1 == 3){instrucciones = getResources().getString(R.string.persona3);}
				if(res1 == 4){instrucciones = getResources().getString(R.string.persona4);}
				if(res1 == 5){instrucciones = getResources().getString(R.string.persona5);}
				if(res1 == 6){instrucciones = getResources().getString(R.string.persona6);}
				
				if(res1 == 1)
				{
					if(res2 == 1){ instrucciones+= " " +getResources().getString(R.string.bebe11);}
					if(res2 == 2){ instrucciones+= " " +getResources().getString(R.string.bebe12);} 
					if(res2 == 3){ instrucciones+= " " +getResources().getString(R.string.bebe13);} 
					if(res2 == 4){ instrucciones+= " " +getResources().getString(R.string.bebe14);} 
					if(res2 == 5){ instrucciones+= " " +getResources().getString(R.string.bebe15);} 
					if(res2 == 6){ instrucciones+= " " +getResources().getString(R.string.bebe16);}	
				}
				else
				{					
				if(res2 == 1){ instrucciones+= " " +getResources().getString(R.string.bebe1);}
				if(res2 == 2){ instrucciones+= " " +getResources().getString(R.string.bebe2);}
				if(res2 == 3){ instrucciones+= " " +getResources().getString(R.string.bebe3);} 
				if(res2 == 4){ instrucciones+= " " +getResources().getString(R.string.bebe4);} 
				if(res2 == 5){ instrucciones+= " " +getResources().getString(R.string.bebe5);} 
				if(res2 == 6){ instrucciones+= " " +getResources().getString(R.string.bebe6);}
				}
				// Cleared here so the alternate rules apply to one roll only.
				ruleta=false;
			}
			else
			{
			// TEXTO A IMPRIMIR EN PANTALLA DEPENDIENDO DE LA JUGADA
			// Casilla 3 o doble 3
			if(res1 == 3 || res2 == 3)
			{

				// Inside the three branch, equal dice means both are 3; plain assignment is fine
				// because the text is still empty here.
				if(res1 == res2)
				{
					instrucciones = getResources().getString(R.string.reglasDoble3) + " ";
				}
				else
				{
					instrucciones = getResources().getString(R.string.reglas3) + " ";
				}
			}
			// The checks from here on are independent and each appends, so one roll can collect
			// several texts; e.g. 4 and 4 gives reglas8 followed by reglas44.
			if(res1 + res2 == 7)
			{
				instrucciones +=  getResources().getString(R.string.reglas7) + " ";
			}
			if(res1 + res2 == 8)
			{
				instrucciones +=  getResources().getString(R.string.reglas8) + " ";
				// A new player is created on every sum of 8 and released once its sound has finished.
				MediaPlayer mp = MediaPlayer.create(this, R.raw.numero8);
				mp.setOnCompletionListener(MediaPlayer::release);
				mp.start();
			}
			if(res1 + res2 == 9)
			{
				instrucciones +=  getResources().getString(R.string.reglas9) + " ";
			}
			if(res1 == res2)
			{
				 switch (res1)
			    {
			        case 1: instrucciones += getResources().getString(R.string.reglas11) + " "; 
			        		break;
			        case 2: instrucciones += getResources().getString(R.string.reglas22) + " "; 
			        		break;
			        case 3: instrucciones += getResources().getString(R.string.reglas33) + " "; 
			        		break;
			        case 4: instrucciones += getResources().getString(R.string.reglas44) + " "; 
			        		break;
			        case 5: instrucciones += getResources().getString(R.string.reglas55) + " "; 
			        		break;
			        case 6: instrucciones += getResources().getString(R.string.reglas66) + " "; 
			        		break;
			        default:
			    }				
			}
			// A 1 and 3 already matched the three branch, so the text is reglas3 followed by
			// reglas13.
			if((res1 == 1 && res2 == 3) || (res1 == 3 && res2 == 1))
			{				
				instrucciones += getResources().getString(R.string.reglas13) + " ";
			}
			// Besides its text, this pair turns on ruleta for the following roll.
			if((res1 == 1 && res2 == 4) || (res1 == 4 && res2 == 1))
			{				
				instrucciones += getResources().getString(R.string.reglas14) + " ";
				ruleta=true;
			}
			// Reached only when no rule matched; e.g. 2 and 4 has no three, is not a double, and
			// sums to 6, so the result is resto.
			if (instrucciones.equals(""))
			{
				instrucciones = getResources().getString(R.string.resto) + " ";
			}
			}
			resultado.setText(instrucciones);
			Log.d(ACTIVIDAD,"Fin Lanzar");
		  
		}
		else if(id == R.id.tres)
		{

			Log.d(ACTIVIDAD,"Inicio senorTres");
			// Only one die is thrown here, so the second image is hidden until the next two-dice
			// roll shows it again.
			imagen2.setVisibility(View.INVISIBLE); // Ocultamos el segundo dado 
			Random randGen = new Random();
			// This local res1 shadows the field, so the stored two-dice result is left untouched.
			int res1 = randGen.nextInt(6) + 1; 
			cargarImagen(imagen1,res1);
			Log.d(ACTIVIDAD,"Tirada Senor = " +  res1);
			if(res1==3)
			{
				resultado.setText(getResources().getString(R.string.senortres));
				senorTres++;
			}
			else
			{
				resultado.setText(getResources().getString(R.string.notres));
			}

			// Shows the running count, which keeps growing across single throws until the roll
			// button resets it.
			total.setText("N\u00ba se\u00f1ores del tres = " + senorTres);
			Log.d(ACTIVIDAD,"Fin senorTres");
		}

		Log.d(ACTIVIDAD,"Fin OnClick");
	}

	/**
	 * Sets the die face image for 1..6; any other value leaves the current image unchanged.
	 */
	public void cargarImagen(ImageView imagen,int valor)
	{
		Log.d(ACTIVIDAD,"Inicio cargarImagen");
		switch (valor)
		{
			case 1: imagen.setImageResource(R.drawable.dado1);break;
			case 2: imagen.setImageResource(R.drawable.dado2);break;
			case 3: imagen.setImageResource(R.drawable.dado3);break;
			case 4: imagen.setImageResource(R.drawable.dado4);break;
			case 5: imagen.setImageResource(R.drawable.dado5);break;
			case 6: imagen.setImageResource(R.drawable.dado6);break;
		}
		Log.d(ACTIVIDAD,"Fin cargarImagen");
	}
	
	/**
	 * Maps 1..6 to its Spanish word and returns an empty string for any other value.
	 */
	public String numeroToString(int valor)
	{
		Log.d(ACTIVIDAD,"Inicio numeroToString");
		String value = "";
		switch (valor)
		{
			case 1: value = "un";break;
			case 2: value ="dos";break;
			case 3: value ="tres";break;
			case 4: value ="cuatro";break;
			case 5: value ="cinco";break;
			case 6: value ="seis";break;
		}
		Log.d(ACTIVIDAD,"Fin numeroToString");
		return value;
	}

	@Override
	public void onDestroy()
	{
		Log.d(ACTIVIDAD,"Inicio onDestroy");
		// The ad view is released before the activity's own teardown.
		adView.destroy();
		super.onDestroy();
		Log.d(ACTIVIDAD,"Fin onDestroy");
	}
}
