package repository

/** The database source, under the name the view model factories import. */
typealias DatabaseSource = source.DatabaseSource
