package com.bravorio.meta.http.weather;

import java.util.List;

/**
 * Answer of the AMap web weather API (v3/weather/weatherInfo): "lives" with extensions=base,
 * "forecasts" with extensions=all. Success when status is "1".
 */
public class WeatherRes {
    private String status;
    private String count;
    private String info;
    private String infocode;
    private List<CityWeather> lives;
    private List<ForecastsBean> forecasts;

    public String getStatus() {
        return status;
    }

    public String getInfo() {
        return info;
    }

    public List<CityWeather> getLives() {
        return lives;
    }

    public List<ForecastsBean> getForecasts() {
        return forecasts;
    }

    /**
     * Current weather of one city.
     */
    public static class CityWeather {
        private String province;
        private String city;
        private String adcode;
        private String weather;
        private String temperature;
        private String winddirection;
        private String windpower;
        private String humidity;
        private String reporttime;

        public String getCity() {
            return city;
        }

        public String getWeather() {
            return weather;
        }

        public String getTemperature() {
            return temperature;
        }

        public String getWinddirection() {
            return winddirection;
        }

        public String getWindpower() {
            return windpower;
        }

        public String getHumidity() {
            return humidity;
        }
    }

    /**
     * Forecast of one city: today and the next days in casts.
     */
    public static class ForecastsBean {
        private String city;
        private String adcode;
        private String province;
        private String reporttime;
        private List<CastsBean> casts;

        public List<CastsBean> getCasts() {
            return casts;
        }

        /**
         * One day; week runs "1" to "7", "7" being Sunday.
         */
        public static class CastsBean {
            private String date;
            private String week;
            private String dayweather;
            private String nightweather;
            private String daytemp;
            private String nighttemp;
            private String daywind;
            private String nightwind;
            private String daypower;
            private String nightpower;

            public String getWeek() {
                return week;
            }

            public String getDayweather() {
                return dayweather;
            }

            public String getDaytemp() {
                return daytemp;
            }

            public String getNighttemp() {
                return nighttemp;
            }
        }
    }
}
