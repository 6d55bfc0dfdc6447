/*
 * Stand-in for the weather screen's web services, which can't be reached here: a small local HTTP
 * server in place of the IP geolocation service and the weather data service. GET /geoip answers
 * {status, lat, lon} with the place this server is given, or a "fail" status when it has none;
 * GET /weather?lat=..&lon=.. works out a current temperature (Celsius) and sky for the coordinates
 * from their latitude, longitude and today's date. The tests start it and set its address as the
 * app's WEATHER_SERVER_URL setting.
 */
package lib.page.core.weather.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import static net.melsara.server.MainContentServer.send;

public final class WeatherServer {
    private final HttpServer server;
    private volatile double[] location;

    private WeatherServer(HttpServer server) {
        this.server = server;
    }

    /** Starts the server on a free port of this machine, with no place to give. */
    public static WeatherServer start() throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        WeatherServer weather = new WeatherServer(http);
        http.createContext("/geoip", weather::geoIp);
        http.createContext("/weather", WeatherServer::weather);
        http.start();
        return weather;
    }

    /** The place that /geoip gives from now on. */
    public void setLocation(double lat, double lon) {
        location = new double[] {lat, lon};
    }

    /** The address to set as the app's WEATHER_SERVER_URL. */
    public String url() {
        return "http://" + server.getAddress().getHostString() + ":" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    /** Today's temperature in Celsius at a place: warmer near the equator and in its hemisphere's summer. */
    public static double temperature(double lat, double lon) {
        double summer = Math.cos(2 * Math.PI * (today() - 196) / 365.25);
        double dayWarmth = 2 * Math.sin(Math.toRadians(lon));
        return Math.round((30 - 0.6 * Math.abs(lat) + 0.3 * lat * summer + dayWarmth) * 10) / 10.0;
    }

    /** Today's sky at a place. */
    public static String sky(double lat, double lon) {
        double wetness = (Math.sin(Math.toRadians(lat * 7 + today())) + Math.cos(Math.toRadians(lon * 5))) / 2;
        return wetness > 0.5 ? "Rain" : wetness > 0 ? "Clouds" : "Clear";
    }

    private static int today() {
        return LocalDate.now(ZoneOffset.UTC).getDayOfYear();
    }

    private void geoIp(HttpExchange exchange) throws IOException {
        double[] place = location;
        try {
            JSONObject body = place == null
                    ? new JSONObject().put("status", "fail").put("message", "no location set")
                    : new JSONObject().put("status", "success").put("lat", place[0]).put("lon", place[1]);
            send(exchange, 200, body.toString());
        } catch (JSONException e) {
            send(exchange, 500, "{}");
        }
    }

    private static void weather(HttpExchange exchange) throws IOException {
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) query.put(pair.substring(0, eq), pair.substring(eq + 1));
        }
        try {
            double lat = Double.parseDouble(query.get("lat"));
            double lon = Double.parseDouble(query.get("lon"));
            JSONObject body = new JSONObject().put("lat", lat).put("lon", lon)
                    .put("temp", temperature(lat, lon)).put("description", sky(lat, lon));
            send(exchange, 200, body.toString());
        } catch (NullPointerException | NumberFormatException | JSONException e) {
            send(exchange, 400, "{}");
        }
    }
}
