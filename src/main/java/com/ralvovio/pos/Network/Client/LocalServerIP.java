/*
 * Finds the local server on the device's subnet and starts the network client against it, showing
 * progress in a dialog. getServerIP works out the device's IPv4 address and checks hosts 1 to 254
 * that share its first three octets, each on its own thread, collecting those that answer. A
 * watcher thread turns the shared progressStatus counter into a percentage. Once all 254 checks
 * are counted, each reachable host is tried on the configured local server port, pushing
 * progressStatus past 254. The handler then either saves the found address and starts the client,
 * or clears the state and scans again.
 */
package com.ralvovio.pos.Network.Client;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import com.ralvovio.pos.StaticConfig.Config;
import com.ralvovio.pos.StaticConfig.MainCashActivityConfg;

import java.io.IOException;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.NetworkInterface;
import java.net.Socket;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;

public class LocalServerIP
{

	/**
	 * Set in getServerIP so the sweep thread's Runnable can call getLocalIPsList on this instance.
	 */
	private LocalServerIP localServerIP;

	private ProgressDialog progressDialog;

	/**
	 * progressStatus counts finished probes: 0 to 254 during the reachability sweep, then 254 plus
	 * one per port check.
	 */
	private int x = 0, progressStatus = 0, progressNumber = 0;

	/**
	 * Set by any port check that connects; stays null if none does, which triggers a rescan.
	 */
	private String ServerIPAddress = null;

	private Handler handler;

	private final ArrayList<String> IPsList = new ArrayList<>();


	/**
	 * Creates the dialog on the UI thread and a main-looper handler whose arg1 picks the phase: 0
	 * starts the port checks, 1 ends a round. Messages are passed to handleMessage directly, so
	 * that code runs on the calling worker thread, not on the main looper.
	 */
	public LocalServerIP(final Activity context)
	{

		context.runOnUiThread(new Runnable()
		{
			@Override
			public void run()
			{
				progressDialog = new ProgressDialog(context);
				if (context == null)
					Log.e("Errorrrrr", "11111111111111");

			}
		});
		handler = new Handler(context.getMainLooper())
		{
			@Override
			public void handleMessage(Message msg)
			{
							if (msg.arg1 == 0)
							{

								// Example: with 3 reachable hosts the max becomes 257, the
								// counter's final value after the port checks.
								progressDialog.setMax(IPsList.size() + 254);
								checkIfAnyIpUsePort();

							}

							if (msg.arg1 == 1)
							{
								progressDialog.dismiss();

								// No host accepted the port, so the list and counters are reset
								// and a fresh scan starts; this repeats until a server is found.
								if (ServerIPAddress == null)
								{

									context.runOnUiThread(new Runnable()
									{
										@Override
										public void run()
										{

											IPsList.clear();
											x = 0;
											progressStatus = 0;
											getServerIP(context);

										}
									});

								} else
								{
									// Saves the address under key LocalServerIP in the Setting
									// preferences with a synchronous commit, then publishes it
									// through Config before the client starts.
									SharedPreferences sharedPreferences = context.getSharedPreferences("Setting", Context.MODE_PRIVATE);
									SharedPreferences.Editor editor = sharedPreferences.edit();
									editor.putString("LocalServerIP" , ServerIPAddress);
									editor.commit();
									Config.setLocalServerIP(ServerIPAddress);

									// Creates a Client only when none is registered, then starts
									// whichever one is registered.
									if(MainCashActivityConfg.getClient() == null)
									{
										MainCashActivityConfg.setClient(new Client());
									}
									MainCashActivityConfg.getClient().Start();
								}
							}
			}
		};
	}

	/**
	 * Leaves the dialog and handler unset, so getServerIP needs the Activity constructor; connect
	 * works from either.
	 */
	public LocalServerIP()
	{

	}

	/**
	 * Runs on the watcher thread started by getServerIP. It starts one thread per reachable
	 * address, then blocks, polling until they are all counted, before reporting arg1 1.
	 */
	private void checkIfAnyIpUsePort()
	{
		int i = 0;
		// With no reachable hosts there is nothing to try, so the round ends at once and the
		// handler rescans.
		if (IPsList.isEmpty())
		{
			Message message = handler.obtainMessage();
			message.arg1 = 1;
			handler.handleMessage(message);
			return;
		}
		for (final String IP : IPsList)
		{

			new Thread(new Runnable()
			{
				public void run()
				{

					try
					{
						Log.e("ip", IP);
						Socket socket =connect(new InetSocketAddress(IP, Config.getLocalServePort()), 5000);
						// connect returns null on refusal or timeout, so only a successful
						// connection records the address; if several succeed, the last write wins.
						if (socket != null)
						{
							ServerIPAddress = IP;
							socket.close();
						}

					} catch (SocketTimeoutException e)
					{
						e.printStackTrace();
					} catch (IOException e)
					{
						e.printStackTrace();
					}
					// Takes the same lock as updateNumber, so both phases count into one counter.
					synchronized (LocalServerIP.this)
					{
						progressStatus++;
					}
					handler.post(new Runnable()
					{
						@Override
						public void run()
						{

							// Example: 4 reachable hosts and progressStatus 256 give (256 − 254) /
							// 4 × 100 = 50.0, shown as "Connecting %50.0" with a dot decimal
							// because of Locale.US.
							Double progress = ((progressStatus - 254) / (IPsList.size() + 0.0)) * 100;
							DecimalFormatSymbols symbols = new DecimalFormatSymbols(Locale.US);
							DecimalFormat precision = new DecimalFormat("#0.0", symbols);
							progressDialog.setMessage("Connecting %" + precision.format(progress));
							progressDialog.setProgress(progressStatus - 254);

						}
					});
				}
			}).start();
			i++;
			// After the last probe thread starts, this thread polls every 200 ms until every probe is
			// counted. It also stops once 1,000,000 passes have seen no change in progressStatus.
			if (i >= IPsList.size())
			{
				int progStatus = 0;
				boolean s = true;
				int witHold = 0;
				while (s)
				{

					// witHold is only ever incremented, so it totals every unchanged poll rather
					// than a run of them.
					if (progStatus == progressStatus)
						witHold++;
					if (IPsList.size() + 254 <= progressStatus || witHold == 1000000)
					{
						Message message = handler.obtainMessage();
						message.arg1 = 1;
						handler.handleMessage(message);
						s = false;

					}
					progStatus = progressStatus;
					try
					{
						Thread.sleep(200);
					} catch (InterruptedException e)
					{
						e.printStackTrace();
					}

				}

			}
		}

	}

	/**
	 * Shows the wait dialog and starts the sweep. It also starts a watcher that reports progress
	 * every 200 ms and moves on to the port checks when the counter reaches 254.
	 */
	public void getServerIP(final Activity context)
	{

		context.runOnUiThread(new Runnable()
		{
			@Override
			public void run()
			{
				try
				{
					progressDialog.setTitle("Please Wait..");
					progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
					progressDialog.setCancelable(false);
					progressDialog.setTitle("Please Wait..");
					progressDialog.setMessage("Preparing to get main system iP ...");
					progressDialog.show();

				} catch (IllegalArgumentException e)
				{
					e.printStackTrace();
					Toast.makeText(context, "Please Wait Preparing to get main system iP ...", Toast.LENGTH_LONG).show();
				}

			}
		});
		localServerIP = this;
		// start Thread to get Local IPs
		new Thread(new Runnable()
		{
			public void run()
			{
				localServerIP.getLocalIPsList();
			}
		}).start();

		new Thread(new Runnable()
		{
			public void run()
			{
				// Each sweep thread counts itself even when it fails, so the counter reaches 254
				// and this loop leaves through the break below.
				while (progressStatus < 254)
				{
					try
					{
						Thread.sleep(200);
					} catch (InterruptedException e)
					{
						e.printStackTrace();
					}
					handler.post(new Runnable()
					{
						@Override
						public void run()
						{
							// Example: 127 of 254 done gives 50.0%.
							Double progress = (progressStatus / 254.0) * 100;
							DecimalFormatSymbols symbols = new DecimalFormatSymbols(Locale.US);
							DecimalFormat precision = new DecimalFormat("#0.0", symbols);
							progressDialog.setMessage("Connecting %" + precision.format(progress));
							progressDialog.setProgress(progressStatus);
						}
					});

					if (254 <= progressStatus)
					{
						Message message = handler.obtainMessage();
						message.arg1 = 0;
						handler.handleMessage(message);
						// The probing ran on this thread, and a round without a server has
						// already reset progressStatus for the next round, which has its own
						// watcher: this one ends here.
						break;
					}
				}
			}
		}).start();
	}

	/**
	 * Takes the device address from the local end of an outbound connection, or from the
	 * interfaces if that connection fails. It then starts 254 threads that each check one host
	 * with a 5-second reachability timeout.
	 */
	private void getLocalIPsList()
	{
		byte[] ip = null;
		// Get Local IP Address
		try
		{
			Socket socket = connect(new InetSocketAddress("8.8.8.8", 443), 5000);
			if (socket != null)
			{
				ip = socket.getLocalAddress().getAddress();
				socket.close();
			} else
				ip = getSiteLocalAddress();

		} catch (Exception e1)
		{
			// With a null address every probe thread throws on clone, but each still calls
			// updateNumber, so the sweep still counts to 254 and finds nothing.
			ip = null;
		}

		// Using localIP to get list of IP
		for (int i = 1; i <= 254; i++)
		{
			final byte[] ipAddress = ip;
			final int octet = i;
			new Thread(new Runnable()
			{
				@Override
				public void run()
				{
					try
					{
						// each thread works on its own copy of the address bytes
						byte[] bytes = ipAddress.clone();
						bytes[3] = (byte) octet;
						InetAddress address = InetAddress.getByAddress(bytes);
						// Drops the leading slash that InetAddress.toString gives for an address
						// without a host name.
						String str = address.toString().substring(1);
						if (address.isReachable(5000))
						{
							synchronized (IPsList)
							{
								IPsList.add(str);
							}
						}
					} catch (Exception e)
					{
						e.printStackTrace();
					}
					updateNumber();
				}
			}).start();

		}

	}

	/**
	 * Returns the first non-loopback IPv4 address found across all interfaces, or the local host
	 * address when there is none.
	 */
	private byte[] getSiteLocalAddress() throws IOException
	{
		for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces()))
			for (InetAddress inetAddress : Collections.list(networkInterface.getInetAddresses()))
				if (inetAddress instanceof Inet4Address && !inetAddress.isLoopbackAddress())
					return inetAddress.getAddress();
		return InetAddress.getLocalHost().getAddress();
	}

	/**
	 * Counts one finished sweep probe under the instance lock; x is raised alongside it.
	 */
	private void updateNumber()
	{
		synchronized (this)
		{
			x++;
			progressStatus++;

		}

	}

	/**
	 * Returns a connected socket, or null when the connection fails or times out within timeout
	 * milliseconds; both callers here close the socket they get.
	 */
	public Socket connect(InetSocketAddress address, int timeout) throws SocketTimeoutException, SocketException
	{

		Socket socket = new Socket();
		try
		{
			socket.connect(address, timeout);
			return socket;
		} catch (IOException e)
		{
			return null;
		}
	}

}
