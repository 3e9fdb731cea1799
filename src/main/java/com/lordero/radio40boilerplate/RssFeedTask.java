/*
 * Turns an RSS feed into a playable sub-list. On a worker thread it downloads station.url and
 * parses each item into a Station, using its title as the name and its link, or enclosure url, as
 * the address. On the UI thread it shows those entries under the parent station's name, with back
 * and clock buttons visible and the category, search and favourite buttons hidden. Any failure
 * returns the entries parsed so far, possibly none.
 */
package com.lordero.radio40boilerplate;

import android.os.AsyncTask;
import android.view.View;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

class RssFeedTask extends AsyncTask<Integer, Integer, ArrayList<Station>> {
    final MainActivity activity;
    Station station;

    public RssFeedTask(MainActivity activity, Station station) {
        this.activity = activity;
        this.station = station;
    }

    protected ArrayList<Station> parseRssFeed(Integer... params) {
        ArrayList<Station> feedStations = new ArrayList<>();
        try {
            URL url = new URL(station.url);
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            // Turn off external entities where the parser supports it
            try {
                factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
                factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            } catch (ParserConfigurationException e) {
            }
            InputStream in = url.openStream();
            Document doc;
            // The stream is closed in finally even when parsing throws.
            try {
                doc = factory.newDocumentBuilder()
                        .parse(new InputSource(in));
            } finally {
                in.close();
            }
            doc.getDocumentElement().normalize();
            NodeList nodeList = doc.getElementsByTagName("item");
            for (int i = 0; i < nodeList.getLength(); i++) {
                Station feedStation = new Station();
                Element element = (Element) nodeList.item(i);
                // An item with a missing or empty title throws here; since the catch sits outside
                // the loop, items before it are kept and the rest are dropped.
                feedStation.name = ((Element) element.getElementsByTagName("title").item(0))
                        .getChildNodes().item(0).getNodeValue();
                // Only a station named VOA after trimming, e.g. " VOA ", takes the enclosure's url
                // attribute; every other feed uses the link element's text.
                if (station.name.trim().equals("VOA"))
                    feedStation.url = ((Element) element.getElementsByTagName("enclosure").item(0))
                            .getAttribute("url");
                else
                    feedStation.url = ((Element) element.getElementsByTagName("link").item(0))
                            .getChildNodes().item(0).getNodeValue();
                feedStation.type = 0;
                feedStations.add(feedStation);
            }
        } catch (Exception e) {
        }
        return feedStations;
    }

    protected void showFeedStations(ArrayList<Station> feedStations) {
        super.onPostExecute(feedStations);
        activity.hideLoading();
        activity.titleText.setText(station.name);
        activity.backButton.setVisibility(View.VISIBLE);
        activity.categoryButton.setVisibility(View.GONE);
        activity.searchLayout.setVisibility(View.GONE);
        activity.titleLayout.setVisibility(View.VISIBLE);
        activity.favouriteButton.setVisibility(View.GONE);
        activity.clockButton.setVisibility(View.VISIBLE);
        activity.searchButton.setVisibility(View.GONE);
        activity.setupAdapter(feedStations, 1, 0);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        activity.showLoading();
    }

    @Override
    protected ArrayList<Station> doInBackground(Integer... params) {
        return parseRssFeed(params);
    }

    @Override
    protected void onPostExecute(ArrayList<Station> feedStations) {
        showFeedStations(feedStations);
    }
}
